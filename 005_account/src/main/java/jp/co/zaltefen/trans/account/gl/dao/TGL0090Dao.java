package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;

public interface TGL0090Dao {

    Class BEAN = TGL0090.class;

    /**
     * getExcelData binds the same three names. The usrId parameter is bound as userID.
     */
    String getAccontData_ARGS = "kaiCode, prgID, userID";

    /**
     * 帳表作成 -> 補助員別損益内訳表 -> 続紙フォームの一覧からデータを取得
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラムID
     * @param usrId ID
     * @return List<TGL0090>
     */
    public List<TGL0090> getAccontData(String kaiCode, String prgId, String usrId);

    String getExcelData_ARGS = "kaiCode, prgID, userID";

    /**
     * 帳表作成 -> 補助員別損益内訳表 -> タイトルに掲載する部分の一覧からデータを取得
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラムID
     * @param usrId ID
     * @return List<TGL0090>
     */
    public List<TGL0090> getExcelData(String kaiCode, String prgId, String usrId);

    /**
     * The placeholders bind company, program id and user id in that order. The company column here
     * is spelled KAICODE.
     */
    String delete_SQL = "DELETE T_GL0090 WHERE KAICODE = ? AND PRG_ID = ? AND USR_ID = ?";

    /**
     * T_GL0090からデータ削除
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラムID
     * @param usrId ID
     * @return true:成功
     */
    public boolean delete(String kaiCode, String prgId, String usrId);
}
