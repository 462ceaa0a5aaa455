/*
 * Supplies the Japanese text for JRF message ids as a list resource bundle: each row pairs a key
 * string with a pattern string whose numbered {n} markers are filled by arguments at format time.
 * The base class calls getContents to build its key lookup, so row order has no effect and ids
 * need not be sorted, as JRF-10024 sitting between JRF-10015 and JRF-10016 shows.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is the locale part of the name that ResourceBundle.getBundle matches when it
 * picks a bundle for a Japanese locale; a key absent from this table is looked up in the parent
 * bundle before getObject throws MissingResourceException.
 */
public final class Messages_ja extends ListResourceBundle implements JRFMessageID {
   
    /**
     * These are the messages strings that map JRF message ids to
     * formattable Java strings.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so callers must treat it as
        // read-only. For example, JRF-10006 takes three arguments in index order: {0} is the
        // source the configuration file is copied from, {1} is the server directory and {2} is the
        // inner exception text.
        return MESSAGES_;
    }
    
    /**
     * These are the messages strings that map JRF message ids to
     * formattable Java strings.
     */
    private static final Object[][] MESSAGES_= {
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        { "JRF-10001", "アプリケーション識別子の取得に失敗しました。内部例外: {0}。" },
        { "JRF-10002", "WebLogicドメイン管理サーバー名の取得に失敗しました。内部例外: {0}。" },
        { "JRF-10003", "現在のサーバー名の取得に失敗しました。内部例外: {0}。" },
        { "JRF-10004", "現在のサーバーが管理サーバーであるかどうかの確認に失敗しました。内部例外: {0}。" },
        { "JRF-10005", "サーバー・ログ・パスの取得に失敗しました。内部例外: {0}。" },
        { "JRF-10006", "構成ファイルの{0}からサーバー・ディレクトリ{1}へのコピーに失敗しました。内部例外: {2}。" },
        { "JRF-10007", "システム・プロパティdomain.homeの取得に失敗しました。" },
        { "JRF-10008", "{0}にあるJRFテンプレートへのアクセス中にI/O例外が発生しました。" },
        { "JRF-10009", "{0}にあるJRFテンプレートからのconfig/config.xmlの解析中にI/O例外が発生しました。" },
        { "JRF-10010", "ドメイン{0}の下にファイルconfig.xmlが存在しません。" },
        { "JRF-10011", "JRFテンプレートからのconfig.xmlファイルの解析に失敗しました。" },
        { "JRF-10012", "共通コンポーネント・ホームのプロパティの取得に失敗しました。" },
        { "JRF-10013", "指定されたOracleホーム・ディレクトリ{0}が存在しません。" },
        { "JRF-10014", "現在のサーバー名の取得に失敗しました。内部例外: {0}。" },
        { "JRF-10015", "指定されたアプリケーション・サーバー・プラットフォーム{0}はJRFでサポートされていません。" },
        { "JRF-10024", "JRFは現在のアプリケーション・サーバー・プラットフォームを特定できません。" },
        { "JRF-10016", "ドメイン・ディレクトリが{1}のOracleホーム{0}からの、コピーのためのサーバー構成ディレクトリの初期化に失敗しました。内部例外: {2}。" },
        { "JRF-10017", "ドメイン{1}がJRFテンプレートで拡張されていないため、{0}を起動できません。" },
        { "JRF-10018", "サーバーまたはクラスタ\"{0}\"が見つかりません。" },
        { "JRF-10019", "ドメインの編集ロックを取得できませんでした" },
        { "JRF-20001", "JRFを適用するためのドメイン{0}を読み取ります" },
        { "JRF-20002", "{1}モードでドメイン{0}にJRFの変更を更新します" },
        { "JRF-20003", "ターゲットJRFコンポーネントを\"{0}\"にします" },
        { "JRF-20004", "{0}を{1}にコピーできません: \"{2}\"" },
        { "JRF-20005", "環境変数{0}が設定されていません" },
        { "JRF-20006", "JRF構成ファイルを{0}から{1}にコピーします" },
        { "JRF-20007", "JRFコマンドのヘルプを追加できません: \"{0}\"" },
        { "JRF-20008", "ドメインを読み取れませんでした" },
        { "JRF-20009", "タイプ\"{0}\"および名前\"{1}\"のJRFコンポーネントまたはサービスが見つかりません。" },
        { "JRF-10020", "WebLogicサーバー・プラットフォーム・サポート・インスタンスをロード/インスタンス化できませんでした。" },
        { "JRF-10021", "WebSphereサーバー・プラットフォーム・サポート・インスタンスをロード/インスタンス化できませんでした。" },
        { "JRF-10023", "システム・プロパティ'oracle.server.config.dir'をロードできませんでした。" },
        { "JRF-10022", "システム・プロパティ'oracle.domain.config.dir'をロードできませんでした。" },
        { "JRF-20010", "{0}が見つかりません。" },
        { "JRF-20011", "ノードGUIDは存在しないか、{0}のノードが空です。" } 
    };
}
