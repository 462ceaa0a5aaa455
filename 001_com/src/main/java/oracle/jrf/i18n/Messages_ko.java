/*
 * Supplies the Korean text for JRF message ids in the form ListResourceBundle expects: an array of
 * two-element rows, key first and text second, where the text may hold numbered {n} markers filled
 * by arguments at format time. Lookup goes by key, not by position, so rows such as JRF-10023
 * placed before JRF-10022 still resolve correctly.
 */
package oracle.jrf.i18n;

import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for Korean locales through the _ko name suffix; every value
 * is a String, so getString can read any key, and a key missing here falls back to the parent
 * bundle and then to MissingResourceException.
 */
public final class Messages_ko extends ListResourceBundle implements JRFMessageID {
   
    /**
     * These are the messages strings that map JRF message ids to
     * formattable Java strings.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static table directly, so it must not be modified; the base class reads
        // it once to build its lookup. For example, JRF-10017 takes two arguments, and the Korean
        // sentence places the domain {1} before {0}, so arguments are matched by index, not by
        // where they appear in the text.
        return MESSAGES_;
    }
    
    /**
     * These are the messages strings that map JRF message ids to
     * formattable Java strings.
     */
    private static final Object[][] MESSAGES_= {
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        { "JRF-10001", "응용 프로그램 식별자 검색을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10002", "WebLogic 도메인 관리 서버 이름 검색을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10003", "현재 서버 이름 검색을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10004", "현재 서버가 관리 서버인지 여부 확인을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10005", "서버 로그 경로 검색을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10006", "{0}에서 서버 디렉토리 {1}(으)로 구성 파일 복사를 실패했습니다. 내부 예외 사항: {2}." },
        { "JRF-10007", "시스템 속성 domain.home 검색을 실패했습니다." },
        { "JRF-10008", "{0}의 JRF 템플리트에 액세스하는 중 I/O 예외 사항이 발생했습니다." },
        { "JRF-10009", "{0}의 JRF 템플리트에서 config/config.xml의 구문을 분석하는 중 I/O 예외 사항이 발생했습니다." },
        { "JRF-10010", "{0} 도메인에 config.xml 파일이 존재하지 않습니다." },
        { "JRF-10011", "JRF 템플리트에서 config.xml 파일의 구문 분석을 실패했습니다." },
        { "JRF-10012", "공통 구성 요소 홈에 대한 속성 검색을 실패했습니다." },
        { "JRF-10013", "지정된 Oracle 홈 디렉토리 {0}이(가) 존재하지 않습니다." },
        { "JRF-10014", "현재 서버 이름 검색을 실패했습니다. 내부 예외 사항: {0}." },
        { "JRF-10015", "지정된 애플리케이션 서버 플랫폼 {0}은(는) JRF에서 지원되지 않습니다." },
        { "JRF-10024", "JRF가 현재 애플리케이션 서버 플랫폼을 확인할 수 없습니다." },
        { "JRF-10016", "도메인 디렉토리 {1}의 Oracle 홈 {0}에서 복사를 위한 서버 구성 디렉토리 초기화를 실패했습니다. 내부 예외 사항: {2}." },
        { "JRF-10017", "{1} 도메인이 JRF 템플리트로 확장되지 않았으므로 {0}을(를) 호출할 수 없습니다." },
        { "JRF-10018", "서버 또는 클러스터 \"{0}\"을(를) 찾을 수 없습니다." },
        { "JRF-10019", "도메인에 대한 편집 잠금을 가져올 수 없습니다." },
        { "JRF-20001", "applyJRF에 대한 {0} 도메인 읽기" },
        { "JRF-20002", "{1} 모드에서 {0} 도메인에 JRF 변경 사항 갱신" },
        { "JRF-20003", "\"{0}\"에 JRF 구성 요소 대상 지정" },
        { "JRF-20004", "{0}을(를) {1}에 복사할 수 없음: \"{2}\"" },
        { "JRF-20005", "환경 변수 {0}이(가) 설정되지 않았습니다." },
        { "JRF-20006", "{0}에서 {1}(으)로 JRF 구성 파일 복사" },
        { "JRF-20007", "JRF 명령에 대한 도움말을 추가할 수 없음: \"{0}\"" },
        { "JRF-20008", "읽은 도메인이 없습니다." },
        { "JRF-20009", "유형이 \"{0}\"이고 이름이 \"{1}\"인 JRF 구성 요소 또는 서비스를 찾을 수 없습니다." },
        { "JRF-10020", "WebLogic 서버 플랫폼 지원 인스턴스를 로드/인스턴스화할 수 없습니다." },
        { "JRF-10021", "WebSphere 서버 플랫폼 지원 인스턴스를 로드/인스턴스화할 수 없습니다." },
        { "JRF-10023", "'oracle.server.config.dir' 시스템 속성을 로드할 수 없습니다." },
        { "JRF-10022", "'oracle.domain.config.dir' 시스템 속성을 로드할 수 없습니다." },
        { "JRF-20010", "{0}을(를) 찾을 수 없습니다." },
        { "JRF-20011", "노드 GUID가 존재하지 않거나 노드가 {0}에서 비어 있습니다." } 
    };
}
