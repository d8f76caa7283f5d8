package tabs

/**
 * How a sortable grid section shows its tab row and sorting selection. While the tabs are not
 * active, the section container is shown activated; hidden tabs keep the focus on the sorting
 * selection; with sortOnFocus, focusing the sorting selection asks for a refresh.
 */
class TabsConfiguration(
    val isActive: Boolean,
    val isTabsHidden: Boolean,
    val sortOnFocus: Boolean
)
