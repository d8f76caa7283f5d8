package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It merges the six module mappers of
 * the tree.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pl.draribex.mobile.tv.DataBinderMapperImpl());
        addMapper(new pl.galverex.androidtv.catalog.DataBinderMapperImpl());
        addMapper(new pl.galverex.preview.DataBinderMapperImpl());
        addMapper(new pl.draribex.mobile.res.DataBinderMapperImpl());
        addMapper(new pl.draribex.mobile.device.DataBinderMapperImpl());
        addMapper(new pl.draribex.mobile.utils.DataBinderMapperImpl());
    }
}
