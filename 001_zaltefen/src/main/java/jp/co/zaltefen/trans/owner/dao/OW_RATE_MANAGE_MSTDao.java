package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

/**
 * 為替レートマスタ(OW_RATE_MANAGE_MST)のDAOインターフェースです。<br>
 */
public interface OW_RATE_MANAGE_MSTDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_RATE_MANAGE_MST.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_RATE_MANAGE_MST_ARGS = "FISCAL_YEAR, RATE_TYPE";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_RATE_MANAGE_MSTを取得します。<br>
     * 
     * @return List 全てのOW_RATE_MANAGE_MSTのデータ
     */
    public List getAllOW_RATE_MANAGE_MST();

    /**
     * 検索条件を指定して為替レートマスタを検索します。<br>
     * 
     * @param searchDto 検索条件
     * @return 為替レートマスタ一覧
     */
    public List getRatemanageList(MasterSearchDto searchDto);

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 年度、レートタイプを指定してOW_RATE_MANAGE_MSTを取得します。<br>
     * 
     * @param fiscalYear 年度
     * @param rateType レートタイプ
     * 
     * @return OW_RATE_MANAGE_MST 引数の条件を満たした一件のOW_RATE_MANAGE_MSTのデータ
     */
    public OW_RATE_MANAGE_MST getOW_RATE_MANAGE_MST(Integer fiscalYear, String rateType);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_RATE_MANAGE_MSTを追加します。<br>
     * 
     * @param dto 為替レートマスタ
     */
    public void insert(OW_RATE_MANAGE_MST dto);

    /**
     * 為替レートマスタを更新します。
     * 
     * @param dto 為替レートマスタ
     */
    public void update(OW_RATE_MANAGE_MST dto);

    /**
     * 為替レートマスタを削除します。
     * 
     * @param dto 為替レートマスタ
     */
    public void delete(OW_RATE_MANAGE_MST dto);
}
