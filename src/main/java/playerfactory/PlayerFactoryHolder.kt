package playerfactory

import app.preview.PreviewFactory
import app.previewapi.VideoPreviewFactory

/**
 * The preview factory the catalog screens use; PreviewFactory is the app's only one.
 */
object PlayerFactoryHolder {

    var videoPreviewFactory: VideoPreviewFactory = PreviewFactory()
}
