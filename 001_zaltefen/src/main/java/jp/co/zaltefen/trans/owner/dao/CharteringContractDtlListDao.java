/*
 * Declares one detail search that takes a CharteringContractHdrSearchDto and returns a raw List,
 * with BEAN set to CharteringContractDtlListDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractDtlListDto;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractHdrSearchDto;

public interface CharteringContractDtlListDao {

    Class BEAN = CharteringContractDtlListDto.class;

    List getSearchDtlDtoList(CharteringContractHdrSearchDto dto);
}
