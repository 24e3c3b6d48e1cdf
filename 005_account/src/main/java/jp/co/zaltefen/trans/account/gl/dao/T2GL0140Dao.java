package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.account.gl.logic.report.data.BalanceSearchDto;

/**
 * @see jp.co.zaltefen.trans.account.gl.entity.T2GL0140
 */
public interface T2GL0140Dao {

    Class BEAN = T2GL0140.class;

    /**
     * The year travels as the String ItemSystem. The boolean bol is the only flag among the read
     * methods besides getKanri0250Entity.
     */
    String getGoukei0140Entity_ARGS = "kaiCode, userID, ItemSystem, bol";

    /**
     * 貸借GL0140_一時ファイルから（横軸が計、縦軸は「年」の貸借）データ取得
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーコード
     * @param ItemSystem 年
     * @param bol 一時最後期区分
     * @return T2GL0140
     */
    public List<T2GL0140> getGoukei0140Entity(String kaiCode, String userID,
            String ItemSystem, boolean bol);

    /**
     * This takes no flag, unlike getGoukei0140Entity. getSoneki0150Entity binds the same three
     * names.
     */
    String getTaisyaku0160Entity_ARGS = "kaiCode, userID, ItemSystem";

    /**
     * 貸借GL0160_一時ファイルから（横軸が“年”、縦軸が“貸借”合計行）データ取得
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーコード
     * @param ItemSystem 年
     * @return T2GL0140
     */
    public List<T2GL0140> getTaisyaku0160Entity(String kaiCode, String userID,
            String ItemSystem);

    String getSoneki0150Entity_ARGS = "kaiCode, userID, ItemSystem";

    /**
     * 貸借GL0150_一時ファイルから（横軸が“年”、縦軸が“損益”合計行）データ取得
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーコード
     * @param ItemSystem 年
     * @return T2GL0140
     */
    public List<T2GL0140> getSoneki0150Entity(String kaiCode, String userID,
            String ItemSystem);

    /**
     * The three levels arrive as four parallel sets: table, select, group by and order by. In each
     * set, 1 is the highest level, 2 the next level down, and 3 any other level. Swapping one
     * member of a set misaligns it with the other three.
     */
    String getKanri0250Entity_ARGS = "kaiCode, userID, ItemSystem, table1, table2, table3, select1, select2, select3, groupby1, groupby2, groupby3, orderby1, orderby2, orderby3, bol";

    /**
     * 管理GL0250_一時ファイルから（横軸が“年”、縦軸が“貸借・損益”合計行）データ取得
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーコード
     * @param ItemSystem 年
     * @param table1 最大のレベル
     * @param table2 最大より一つ小さいのレベル
     * @param table3 前者と後者以外のレベル
     * @param select1 最大のレベル科目コード
     * @param select2 最大より一つ小さいのレベルコード
     * @param select3 前者と後者以外のレベルコード
     * @param groupby1 最大のレベル科目コード
     * @param groupby2 最大より一つ小さいのレベルコード
     * @param groupby3 前者と後者以外のレベルコード
     * @param orderby1 最大のレベル科目コード
     * @param orderby2 最大より一つ小さいのレベルコード
     * @param orderby3 前者と後者以外のレベルコード
     * @param bol 一時最後期区分
     * @return T2GL0140
     */
    public List<T2GL0140> getKanri0250Entity(String kaiCode, String userID,
            String ItemSystem,

            String table1, String table2, String table3,

            String select1, String select2, String select3,

            String groupby1, String groupby2, String groupby3,

            String orderby1, String orderby2, String orderby3,

            boolean bol);

    /**
     * The placeholders bind company code, then user id. Every row of that user in that company is
     * removed from T2_GL0140, whichever run wrote it.
     */
    String deleteGL0140_SQL = "DELETE T2_GL0140 T WHERE T.KAI_CODE = ? AND T.USR_ID = ?";

    /**
     * T2GL0140_一時ファイルから（横軸が年、縦軸は貸借）データ削除
     * 
     * @param kaiCode 会社コード
     * @param usrid ユーザーコード
     * @return boolean
     */
    public boolean deleteGL0140(String kaiCode, String usrid);

    /**
     * Same key pair as deleteGL0140, applied to T2_GL0150.
     */
    String deleteGL0150_SQL = "DELETE T2_GL0150 T WHERE T.KAI_CODE = ? AND T.USR_ID = ?";

    /**
     * T2GL0150_一時ファイルから（横軸が“年”、縦軸が“損益”合計行）データ削除
     * 
     * @param kaiCode 会社コード
     * @param userCode ユーザーコード
     * @return boolean
     */
    public boolean deleteGL0150(String kaiCode, String userCode);

    String deleteGL0160_SQL = "DELETE T2_GL0160 T WHERE T.KAI_CODE = ? AND T.USR_ID = ?";

    /**
     * T2GL0160_一時ファイルから（横軸が“年”、縦軸が“貸借”合計行）データ削除
     * 
     * @param kaiCode 会社コード
     * @param userCode ユーザーコード
     * @return boolean
     */
    public boolean deleteGL0160(String kaiCode, String userCode);

    /**
     * The four delete statements differ only in table name, so a change to the key columns has to
     * be made in all four.
     */
    String deleteGL0250_SQL = "DELETE T2_GL0250 T WHERE T.KAI_CODE = ? AND T.USR_ID = ?";

    /**
     * T2GL0250_一時ファイルから（横軸が“年”、縦軸が“貸借・損益”合計行）データ削除
     * 
     * @param kaiCode 会社コード
     * @param userID ユーザーコード
     * @return boolean
     */
    public boolean deleteGL0250(String kaiCode, String userID);

    /**
     * Each insert binds the whole BalanceSearchDto under the single name dto. The statement reads
     * its keys and filters from that object.
     */
    String insertKmkSumDataGL0140_ARGS = "dto";

    /**
     * T2GL0140_貸借GL0140_一時ファイルから（横軸が計、縦軸は「年」の貸借）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0140(BalanceSearchDto dto);

    String insertKmkSumDataGL0150_ARGS = "dto";

    /**
     * T2GL0140_貸借GL0150_一時ファイルから（横軸が“年”、縦軸が“損益”合計行）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0150(BalanceSearchDto dto);

    String insertKmkSumDataGL0160_ARGS = "dto";

    /**
     * T2GL0140_貸借GL0160_一時ファイルから（横軸が“年”、縦軸が“貸借”合計行）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0160(BalanceSearchDto dto);

    String insertKmkSumDataGL0250_ARGS = "dto";

    /**
     * T2GL0140_貸借GL0250_一時ファイルから（横軸が“年”、縦軸が“貸借・損益”合計行）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0250(BalanceSearchDto dto);

    String insertKmkSumDataGL0280_ARGS = "dto";

    /**
     * T2GL0140_貸借GL0280_一時ファイルから（本社）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0280(BalanceSearchDto dto);

    String insertKmkSumDataGL0330PRE_ARGS = "dto";

    /**
     * T2GL0140_資金繰GL0330PRE_一時ファイルから（比較版）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0330PRE(BalanceSearchDto dto);

    String insertKmkSumDataGL0330_ARGS = "dto";

    /**
     * T2GL0140_資金繰GL0330_一時ファイルから（実行版）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0330(BalanceSearchDto dto);

    String insertKmkSumDataGL0340_ARGS = "dto";

    /**
     * T2GL0140_資金繰GL0340_一時ファイルから（部門）データ挿入
     * 
     * @param dto balanceSearchDto
     */
    public void insertKmkSumDataGL0340(BalanceSearchDto dto);

}
