package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.SwkDtl;

public interface SwkDtlDao {

    Class BEAN = SwkDtl.class;

    /**
     * Rows come back as List<Object>, so callers cast each element to the row type they expect.
     */
    String getSwkDtlByKaiCodeSwkDenNo_ARGS = "kaiCode, swkDenNo";

    /**
     * 伝票明細情報を取得  INSERT用のもと
     *
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票ナンバー
     * @return List swk_Dtl
     */
    public List<Object> getSwkDtlByKaiCodeSwkDenNo(String kaiCode, String swkDenNo);

    /**
     * This method binds the same two names as getSwkDtlByKaiCodeSwkDenNo.
     */
    String getSwkDtlByCompanyCodeSwkDenNo_ARGS = "kaiCode, swkDenNo";

    /**
     * 伝票明細情報を取得  INSERT用のもと　トラン初め
     *
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票ナンバー
     * @return List
     */
    public List<Object> getSwkDtlByCompanyCodeSwkDenNo(String kaiCode, String swkDenNo);

    /**
     * Slip date narrows this lookup beyond company and slip number.
     */
    String getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNo_ARGS = "kaiCode, swkDenDate, swkDenNo";

    /**
     * 伝票明細情報を取得
     *
     * @param kaiCode
     * @param swkDenDate 伝票日付
     * @param swkDenNo 伝票ナンバー
     * @return List swkDtl
     */
    public List<Object> getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNo(String kaiCode,
            Date swkDenDate, String swkDenNo);

    String getSwkDtlInfoByKaiCodeSwkDenNo_ARGS = "kaiCode, swkDenNo";

    /**
     * 伝票ナンバーを取得
     *
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票ナンバー
     * @return List swkDtl情報
     */
    public List<Object> getSwkDtlInfoByKaiCodeSwkDenNo(String kaiCode, String swkDenNo);

    /**
     * Keys are company and slip number only. They are the same names that
     * SwkDtlBsDao.deleteSwkDtlEntity binds.
     */
    String deleteSwkDtlEntity_ARGS = "kaiCode, swkDenNo";

    /**
     * 伝票明細情報の削除
     *
     * @param kaiCode 会社コード
     * @param swkDenno 伝票ナンバー
     */
    public void deleteSwkDtlEntity(String kaiCode, String swkDenno);

}
