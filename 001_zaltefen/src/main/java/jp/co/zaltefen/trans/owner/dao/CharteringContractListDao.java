/*
 * Declares one contract list search that takes a CharteringContractSearchDto and returns a raw
 * List, so callers get its elements as Object.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractListDto;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractSearchDto;

public interface CharteringContractListDao {

    Class BEAN = CharteringContractListDto.class;

    public List getSearchDtoList(CharteringContractSearchDto dto);
}
