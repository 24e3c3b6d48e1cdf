/*
 * Declares a read-only DAO for the input control master list. Its BEAN constant names
 * JournalizingControlMasterListDto as the row class, and its one method searches with a
 * MasterSearchDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.JournalizingControlMasterListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

/**
 * Only a list search is declared, with no insert, update or delete methods.
 */
public interface OW_SWK_CTLListDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = JournalizingControlMasterListDto.class;

    /**
     * 入力制御マスタを検索します。<br>
     * 
     * @param searchDto
     * @return List 入力制御マスタ
     */
    public List getJourConMstList(MasterSearchDto searchDto);
}
