/*
 * Declares one asset kind lookup that takes a MasterSearchDto and returns a raw List, with BEAN
 * set to AssetkindListDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.AssetkindListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

public interface AssetkindListDao {
	
    public static final Class BEAN = AssetkindListDto.class;
    
    /**
     * Gives dto as the name of the single argument of getAssetKindList.
     */
    public static final String getAssetKindList_ARGS = "dto";
    
    public List getAssetKindList(MasterSearchDto dto);

}
