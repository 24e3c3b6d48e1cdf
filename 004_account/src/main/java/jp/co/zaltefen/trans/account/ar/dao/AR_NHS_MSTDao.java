package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;

/**
 * 納品書マスタDao Interfaceクラス
 */
public interface AR_NHS_MSTDao {

    /**
     * Entity class bound to this DAO. getArNhsMst returns a single AR_NHS_MSTDto.
     */
    public static final Class BEAN = AR_NHS_MSTDto.class;

    /**
     * Bind name for the single getArNhsMst parameter. Keep it matching the name the query uses.
     */
    public static final String getArNhsMst_ARGS = "kAI_CODE";

    /**
     * 存在チェック
     * @param getArNhsMst_ARGS
     * @return 納品書コード 
     */
    public abstract AR_NHS_MSTDto getArNhsMst(String getArNhsMst_ARGS);

    /**
     * 全データ取得処理
     * @return 全データ情報
     */
    public abstract List getAllAR_NHS_MST();

    /**
     * データ 追加処理
     * @param dto
     */
    public abstract void insert(AR_NHS_MSTDto dto);

    /**
     * データ 更新処理
     * @param dto
     */
    public abstract void update(AR_NHS_MSTDto dto);

    /**
     * データ 削除処理
     * @param dto
     */
    public abstract void delete(AR_NHS_MSTDto dto);

}
