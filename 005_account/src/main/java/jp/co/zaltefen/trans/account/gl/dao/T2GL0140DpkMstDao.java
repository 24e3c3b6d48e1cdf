package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.DPK_MST;

public interface T2GL0140DpkMstDao {

    Class BEAN = DPK_MST.class;

    /**
     * DISTINCT with ORDER BY returns each department set value once, ascending. The only
     * placeholder is the company code.
     */
    String getDpkSsk_SQL = "SELECT DISTINCT(T.DPK_SSK) FROM DPK_MST T WHERE T.KAI_CODE = ? ORDER BY T.DPK_SSK";

    /**
     * 部門設成テーブルより部門設成Listを取得
     * 
     * @param kaiCode 会社コード
     * @return 部門設成Listの
     */
    public List getDpkSsk(String kaiCode);

    /**
     * The seven names follow parameter order. dpkLvl and lowerDepFlg are ints, and levelCheckFlg
     * is a boolean.
     */
    String getDpkInfo_ARGS = "kaiCode, depSsk, dpkLvl, lowerDepFlg, upperDepCode, dpkDepCode, levelCheckFlg";

    /**
     * 部門設成テーブル情報を取得。
     * 
     * @param kaiCode 会社コード
     * @param depSsk 部門設成
     * @param dpkLvl デフォールト層
     * @param lowerDepFlg 下位部門区分
     * @param upperDepCode 上位部門コード
     * @param dpkDepCode 部門コード
     * @param levelCheckFlg 部門階層チェック区分
     * @return 部門設成
     */
    public DPK_MST getDpkInfo(String kaiCode, String depSsk, int dpkLvl,
            int lowerDepFlg, String upperDepCode, String dpkDepCode,
            boolean levelCheckFlg);

    /**
     * The third parameter, upperDepCode, is bound under the name zenkuriDepCode.
     */
    String getUpperDemartment_ARGS = "kaiCode, depSsk, zenkuriDepCode";

    /**
     * 上位部門コードを取得
     * 
     * @param kaiCode 会社コード
     * @param depSsk 部門セット
     * @param upperDepCode 部門コード
     * @return 上位部門コード
     */
    public DPK_MST getUpperDemartment(String kaiCode, String depSsk,
            String upperDepCode);
}
