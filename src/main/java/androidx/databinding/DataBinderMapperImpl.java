package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It merges the six module mappers of
 * the tree. They are added by class name (MergedDataBinderMapper loads such feature mappers on the
 * first lookup that the others miss), so this class compiles while some of them are still left out
 * of the build; a mapper class that is absent at run time is skipped with a log line.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("pl.draribex.mobile.tv.DataBinderMapperImpl");
        addMapper("pl.galverex.androidtv.catalog.DataBinderMapperImpl");
        addMapper("pl.galverex.preview.DataBinderMapperImpl");
        addMapper("pl.draribex.mobile.res.DataBinderMapperImpl");
        addMapper("pl.draribex.mobile.device.DataBinderMapperImpl");
        addMapper("pl.draribex.mobile.utils.DataBinderMapperImpl");
    }
}
