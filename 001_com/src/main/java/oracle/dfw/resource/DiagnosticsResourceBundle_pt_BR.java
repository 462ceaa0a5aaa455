/*
 * Supplies Brazilian Portuguese texts for the diagnostics messages as a ListResourceBundle. The
 * standard ResourceBundle lookup picks this class by its pt_BR class-name suffix when that locale
 * is asked for. The whole table lives in one static array of two-element rows, each a message key
 * and its text. getContents hands this array to the ListResourceBundle base, which turns it into a
 * key-to-text lookup. Keys are message ids such as DFW-40004. An id may have two companion rows
 * whose keys append the CAUSE and ACTION suffixes, so the three texts for one id share a prefix
 * and differ only in suffix.
 */
package oracle.dfw.resource;

import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle asks for this bundle family with the pt_BR locale, this class is
 * chosen by its suffix. A key it lacks is looked up through the parent chain that ResourceBundle
 * links to less specific candidates, such as a bundle named without a locale suffix, if one
 * exists. The class holds no state of its own beyond the static table.
 */
public class DiagnosticsResourceBundle_pt_BR 
       extends ListResourceBundle 
    implements DiagnosticsMessageKeys
{
    /**
     * ListResourceBundle calls this when it first needs a key and builds its lookup map from the
     * rows. Element 0 of each row must be a String key and element 1 its text. Neither may be
     * null, because a null key or value makes that build fail with NullPointerException.
     */
    public Object[][] getContents()
    {       
        // The shared static array itself is returned, with nothing computed per call. When the
        // lookup map is built, a later row whose key was already seen replaces the earlier one, so
        // each key should appear only once in contents.
        return contents;
    }
    
    // Cause and action texts are keyed by the message id plus these suffixes.
    private static final String CAUSE="-CAUSE";
    /**
     * Pairs with CAUSE above: for DFW-40005 the table holds three rows, keyed DFW-40005,
     * DFW-40005-CAUSE and DFW-40005-ACTION. Both suffixes are static final Strings set to
     * literals, so each concatenation in the table is a compile-time constant. The keys are
     * therefore fixed when the class is compiled, and changing a suffix changes every derived key
     * at once.
     */
    private static final String ACTION="-ACTION";    
    
    /**
     * The rows fall into ranges: 40000 to 40009 for diagnostic dumps, 40100 to 40126 for incidents
     * and ADR, 40200 to 40207 for configuration and 40300 to 40308 for health checks. Not every id
     * has cause and action rows; for example, DFW-40000 to DFW-40003, DFW-40101 and DFW-40104 have
     * only the main text. The numbered braces are positional placeholders. If the texts are
     * formatted with java.text.MessageFormat, each index a text uses needs a matching argument.
     * For example, DFW-40126 uses {0}, {1} and {2}: the problem key, the configured maximum and
     * the bytes used. Embedded double quotes are escaped with a backslash so they appear
     * literally.
     */
    static final Object[][] contents = {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle" , ""},
        {"DFW-40000",                   "O dump de diagnóstico {0} foi registrado com escopo definido pelo sistema."},
        {"DFW-40001",         "O dump de diagnóstico {0} foi registrado com escopo definido pela aplicação {1}."},
        {"DFW-40003",                                                      "executando dump de diagnóstico {0}"},
        {"DFW-40004",                          "O dump de diagnóstico solicitado {0} é desconhecido."},
        {"DFW-40004"+CAUSE,                 "O dump de diagnóstico {0} não foi registrado ou o nome dado está incorreto."},
        {"DFW-40004"+ACTION,                            "Certifique-se de que um nome de dump válido foi especificado."},
        {"DFW-40005",                          "O argumento de dump obrigatório {0} não foi especificado."},
        {"DFW-40005"+CAUSE,      "Foi feita uma solicitação para executar um dump sem especificar todos os argumentos obrigatórios."},
        {"DFW-40005"+ACTION,                   "Certifique-se de que todos os argumentos obrigatórios foram especificados."},
        {"DFW-40006",      "ignorando o argumento de dump {0}, pois ele não foi definido para dump de diagnóstico {1}"},
        {"DFW-40006"+CAUSE,                               "O dump não aceita o argumento especificado."},
        {"DFW-40006"+ACTION,                      "Certifique-se de que somente os argumentos definidos pelo dump foram especificados."},
        {"DFW-40007",                         "O argumento de dump de diagnóstico {0} deve ser do tipo {1}."},
        {"DFW-40007"+CAUSE,                                                  "O argumento especificado é do tipo incorreto."},
        {"DFW-40007"+ACTION,                                                     "Certifique-se de que os argumentos são do tipo correto."},
        {"DFW-40008",                                 "falha ao executar o dump de diagnóstico {0}"},
        {"DFW-40008"+CAUSE,                       "Ocorreu um erro durante a execução do dump."},
        {"DFW-40008"+ACTION,                   "Verifique os logs de processo para obter mais informações."},
        {"DFW-40009",                                                      "falha ao criar arquivo de dump"},
        {"DFW-40009"+CAUSE,                      "Ocorreu um erro durante a criação de um arquivo de dump"},
        {"DFW-40009"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."},
        {"DFW-40100",                                            "falha ao criar o diretório-base de ADR {0}"},
        {"DFW-40100"+CAUSE,     "Ocorreu um erro ao tentar criar o diretório-base de ADR necessário para armazenar os dados do diagnóstico. Isso pode ocorrer devido a permissões de arquivo ou processo."},
        {"DFW-40100"+ACTION,                "Verifique se o processo tem permissão para criar o diretório."},
        {"DFW-40101",                           "Um incidente foi sinalizado com os seguintes fatos: {0}"},
        {"DFW-40102",                  "falha durante o processamento da regra do incidente {0}"},
        {"DFW-40102"+CAUSE,                  "Ocorreu um erro durante o processamento das regras de incidente."},
        {"DFW-40102"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."},
        {"DFW-40103",                "falha ao executar o dump durante a criação do incidente {0}"},
        {"DFW-40103"+CAUSE,                       "Ocorreu um erro durante a execução de um dump de diagnóstico."},
        {"DFW-40103"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."},
        {"DFW-40104",                  "incidente {0} criado com a chave do problema \"{1}\""},
        {"DFW-40105",    "falha ao executar o dump {0} durante a criação do incidente {1}"},
        {"DFW-40105"+CAUSE,                                    "Ocorreu um erro durante a execução do dump."},
        {"DFW-40105"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."},
        {"DFW-40106",                   "falha ao carregar o esquema de regras de diagnóstico {0}"},
        {"DFW-40106"+CAUSE,                   "Não foi possível carregar o esquema de regras de diagnóstico."},
        {"DFW-40106"+ACTION,                           "Verifique se o esquema especificado existe e é legível."},
        {"DFW-40107",                                            "falha ao fazer parse das regras de diagnóstico"},
        {"DFW-40107"+CAUSE,                                                      "As regras de diagnóstico não se conformam ao esquema."},
        {"DFW-40107"+ACTION,                     "Corrija o XML de regras de diagnóstico para tornar as regras válidas."},
        {"DFW-40108",                                         "documento das regras de diagnóstico inválido"},
        {"DFW-40108"+CAUSE,                "O documento de regras de diagnóstico tem conteúdo inválido."},
        {"DFW-40108"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."},
        {"DFW-40109",           "falha ao gravar e registrar o arquivo readme do incidente {0} com ADR"},
        {"DFW-40109"+CAUSE, "Ocorreu um problema durante o registro do arquivo Readme. Isso não impacta os dados do dump de diagnóstico associado."},
        {"DFW-40109"+ACTION,                 "Verifique se o processo de gravação do arquivo Readme tem privilégios suficientes."},
        {"DFW-40110",                        "falha no parse da saída XML ADRCI"},
        {"DFW-40110"+CAUSE,                  "Não foi possível fazer parse do XML retornado pelo comando de incidentes de exibição do ADRCI."},
        {"DFW-40110"+ACTION,                                              "Verifique os logs do processo para mais informações."},
        {"DFW-40111",                                "falha ao determinar o id e o caminho do incidente da saída de adrci \"{0}\""},
        {"DFW-40111"+CAUSE,        "Houve um erro ao executar o comando para criar um incidente usando ADRCI."},
        {"DFW-40111"+ACTION,                                 "Certifique-se de que a ferramenta da linha de comando \"adrci\" pode ser executada da linha de comando."},
        {"DFW-40112",                                          "falha ao executar os comandos adrci \"{0}\""},
        {"DFW-40112"+CAUSE,                                      "Ocorreu um erro ao executar os comandos adrci. Os seguintes erros foram encontrados \"{0}\""},
        {"DFW-40112"+ACTION,                                  "Certifique-se de que a ferramenta da linha de comando \"adrci\" pode ser executada da linha de comando."},
        {"DFW-40113",                              "falha ao executar os comandos adrci. adrci retornou \"{0}\""},
        {"DFW-40113"+CAUSE,                       "Ocorreu um erro ao executar os comandos adrci."},
        {"DFW-40113"+ACTION,                                     "Certifique-se de que a ferramenta da linha de comando \"adrci\" pode ser executada da linha de comando."},
        {"DFW-40114",                                  "O ID do Produto ADR excede o tamanho máximo {0}."},
        {"DFW-40114"+CAUSE,                     "O ID do Produto ADR fornecido é muito grande."},
        {"DFW-40114"+ACTION,                               "O ID do Produto ADR será truncado automaticamente. Nenhuma outra ação é necessária."},
        { "DFW-40115",                        "O ID da Instância do ADR excede o tamanho máximo {0}."},
        {"DFW-40115"+CAUSE,                     "O ID da Instância do ADR fornecido é muito grande."},
        {"DFW-40115"+ACTION,                     "O ID da Instância do ADR será truncado automaticamente. Nenhuma outra ação é necessária."},
        { "DFW-40116",                                      "falha ao criar incidente"},
        { "DFW-40116"+CAUSE,                       "Ocorreu um erro durante a criação de um incidente."},
        { "DFW-40116"+ACTION,     "Veja o erro base para a causa raiz e verifique os logs de processo para mais informações."},
        { "DFW-40117",                 "Nome do fato inválido \"{0}\" especificado para a regra \"{1}\""},        
        { "DFW-40118",                  "A criação do incidente ADR está desativada; incidente não criado."},
        { "DFW-40119",     "o arquivo {0} não pode ser adicionado ao incidente {1} porque ele excede o tamanho máximo de nome de arquivo de {2} caracteres"},        
        { "DFW-40119"+CAUSE,            "O tamanho do nome do arquivo especificado excede o máximo permitido pelo ADR."},        
        { "DFW-40119"+ACTION,           "Especifique um nome de arquivo cujo tamanho não exceda o tamanho máximo permitido."},                
        { "DFW-40120",                         "falha ao inicializar o filtro de log de detecção de incidentes"},
        { "DFW-40121",                             "falha ao criar incidente a partir da notificação WLDF"},
        { "DFW-40122",                                                                "O incidente {0} não existe"},
        { "DFW-40123",                                          "o arquivo {0} não está registrado com o incidente {1}"},
        { "DFW-40123"+CAUSE,                               "O nome de arquivo especificado não está associado ao incidente"},
        { "DFW-40123"+ACTION,                              "Especifique o nome de um arquivo que esteja registrado com o incidente"},
        { "DFW-40124",                      "falha ao adicionar o arquivo {0} ao incidente {1}"},        
        { "DFW-40125",                                                "Inundação do incidente controlada com a Chave do Problema \"{0}\""},                
        { "DFW-40126",                      "não foi possível criar o incidente com a Chave do Problema \"{0}\" em decorrência da falta de espaço disponível em disco para os incidentes; o máximo configurado é {1} bytes e o usado é {2} bytes"},
        { "DFW-40200",                                    "falha ao carregar o esquema de configuração de diagnóstico {0}"},
        { "DFW-40200"+CAUSE,                                    "Não foi possível carregar o esquema de configuração de diagnóstico. Consulte a exceção básica para obter causa-raiz."},
        { "DFW-40200"+ACTION,   "Verifique se o esquema especificado existe e é legível."},
        { "DFW-40201",                                                      "falha ao fazer parse da configuração de diagnóstico"},
        { "DFW-40201"+CAUSE,"O documento de configuração de diagnóstico não é compatível com o esquema."},
        { "DFW-40201"+ACTION,        "Corrija o XML de configuração de diagnóstico para tornar a configuração válida."},
        { "DFW-40202",                        "falha ao criar XML da configuração de diagnóstico"},
        { "DFW-40203",                    "falha na inicialização do contexto de segurança de diagnóstico"},
        { "DFW-40204",                                                             "caminho do ADR Home inválido {0}"},
        { "DFW-40204"+CAUSE,                        "O ADR Home especificado não é um caminho válido."},
        { "DFW-40204"+ACTION,           "Especifique um caminho válido do ADR Home no formato diag/<productType>/<productId>/<instanceId>"},
        {"DFW-40205",      "falha ao carregar arquivo de configuração de framework de diagnóstico {0}; a configuração default será usada."},
        { "DFW-40206",                                      "falha ao registrar o arquivo de regras de diagnóstico {0}"},
        { "DFW-40207",                      "Falha ao obter o nome da Célula do WebSphere para usar como Id do Produto ADR; assumindo como default 'célula'"},
        {"DFW-40300",          "A verificação de integridade {0} foi registrada com escopo definido pelo sistema."},
        {"DFW-40301",                "A verificação de integridade {0} foi registrada com escopo definido pela aplicação {1}."},
        {"DFW-40302",                                                     "executando verificação de integridade {0}"},
        {"DFW-40303",                         "A verificação de integridade solicitada {0} é desconhecida."},
        {"DFW-40304",                               "falha ao executar verificação de integridade {0}"},
        {"DFW-40304"+CAUSE,                    "Ocorreu um erro durante a execução da verificação de integridade."},
        {"DFW-40304"+ACTION,                        "Verifique os logs de processo para obter mais informações."},
        {"DFW-40305",                  "ignorando o argumento {0}, pois ele não foi definido para verificação de integridade {1}"},
        {"DFW-40305"+CAUSE,                           "A verificação de integridade não aceita o argumento especificado."},
        {"DFW-40305"+ACTION,                  "Certifique-se de que somente os argumentos definidos pela verificação de integridade."},
        {"DFW-40306",                      "O argumento de verificação de integridade obrigatório {0} não foi especificado."},
        {"DFW-40306"+CAUSE,   "Foi feita uma solicitação para executar uma verificação de integridade sem especificar todos os argumentos obrigatórios."},
        {"DFW-40306"+ACTION,              "Certifique-se de que todos os argumentos obrigatórios foram especificados."},
        {"DFW-40307",                  "O argumento de verificação de integridade {0} deve ser do tipo {1}."},
        {"DFW-40307"+CAUSE,                                    "O argumento especificado é do tipo incorreto."},
        {"DFW-40307"+ACTION,                                     "Certifique-se de que os argumentos são do tipo correto."},
        {"DFW-40308",                                                           "falha ao criar arquivo de payload da verificação de integridade"},
        {"DFW-40308"+CAUSE,                             "Ocorreu um erro ao criar um arquivo de verificação de integridade"},
        {"DFW-40308"+ACTION,      "Veja o erro de base para a causa raiz e verifique os logs do processo para mais informações."}
    };
}
