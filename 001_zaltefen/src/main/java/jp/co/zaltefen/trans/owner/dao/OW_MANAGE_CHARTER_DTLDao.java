package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_MANAGE_CHARTER_DTL;

/**
 * 管理備船マスタ(OW_MANAGE_CHARTER_DTL)のDAOインターフェースです。<br>
 */
public interface OW_MANAGE_CHARTER_DTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_MANAGE_CHARTER_DTL.class;

    /**
     * 検索条件を設定します。<br>
     */
    public static final String getOW_MANAGE_CHARTER_DTLByMonth_QUERY = " TARGET_DATE >= ? and TARGET_DATE <= ? ORDER BY TARGET_DATE ";

    /**
     * 管理備船マスタを月単位で一覧表示します。
     * 
     * @param dateFrom 年月開始
     * @param dateTO 年月終了
     * @return 月単位の管理備船マスタの一覧
     */
    public List getOW_MANAGE_CHARTER_DTLByMonth(Date dateFrom, Date dateTO);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_MANAGE_CHARTER_DTL_ARGS = "KAI_CODE,VESSEL_CODE,TRI_CODE,TARGET_DATE";

    /**
     * 社コード + 船コード + 契約先コード + 対象年月日を条件とし、一意のデータを検索します。<br>
     * 条件に一致するデータがない場合は null を返却します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @param triCode 契約先コード
     * @param targetDate 対象年月日
     * @return 管理備船マスタ
     */
    public OW_MANAGE_CHARTER_DTL getOW_MANAGE_CHARTER_DTL(String kaiCode, String vesselCode, String triCode,
            Date targetDate);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_MANAGE_CHARTER_DTLを追加します。<br>
     * 
     * @param dto 管理備船マスタ
     */
    public void insert(OW_MANAGE_CHARTER_DTL dto);

    /**
     * 管理備船マスタを更新します。
     * 
     * @param dto 管理備船マスタ
     */
    public void update(OW_MANAGE_CHARTER_DTL dto);

    /**
     * 管理備船マスタを削除します。
     * 
     * @param dto 管理備船マスタ
     */
    public void delete(OW_MANAGE_CHARTER_DTL dto);
}
