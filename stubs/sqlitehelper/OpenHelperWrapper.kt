/* androidx.sqlite's SupportSQLiteOpenHelper (served) under the name app.ads.bridge.DelegateWrapper gives it; openDatabase is in app/ads/bridge/BridgeNames.kt. */
package sqlitehelper

typealias OpenHelperWrapper = androidx.sqlite.db.SupportSQLiteOpenHelper
