package co.belvirex.app.search.modules.photosearch

/**
 * Supplies the FileProvider authority used by [PhotoSearchActivity].
 */
internal object PhotoSearchActivityFileProviderPath : () -> String {

    override fun invoke(): String {
        // Must equal the FileProvider authority declared in the app manifest.
        return "co.belvirex.app.id_5UerAewIpW.android.fileprovider"
    }
}
