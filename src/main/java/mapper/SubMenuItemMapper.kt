package mapper

import app.mapping.DeeplinkParser
import app.mapping.ModelMapper
import app.model.Destination
import app.model.SubMenuItem
import pl.draribex.mobile.data.source.ixdador.service.pojo.SubMenuItemPojo

/**
 * this class subclasses [ModelMapper] and specify the types of parameters which will be mapped
 * no entity type is used; list mapping skips items without order number, name or url
 */
object SubMenuItemMapper: ModelMapper<Nothing, SubMenuItemPojo, SubMenuItem> {

    /**
     * The filter runs before mapping, so an item reaching pojoToDomain this way has an order
     * number, a non-blank name and a non-blank url. The fallbacks below only matter for
     * single-item calls.
     */
    override fun pojoToDomain(pojoModel: List<SubMenuItemPojo>): List<SubMenuItem> {
        return super.pojoToDomain(pojoModel.filter {
            it.orderNumber != null
            && !it.name.isNullOrBlank()
            && !it.url.isNullOrBlank()
        })
    }

    override fun pojoToDomain(pojoModel: SubMenuItemPojo): SubMenuItem {
        val orderNumber = pojoModel.orderNumber ?: 0
        val name = pojoModel.name.orEmpty()
        val deeplink: Destination = pojoModel.url?.let { DeeplinkParser.parseDeeplink(it) } ?: Destination.Unknown()
        val isLoginRequired = pojoModel.isLoginRequired ?: false
        return SubMenuItem(orderNumber, name, deeplink, isLoginRequired)
    }

}
