/*
 * Loads the company master row for the company code in the condition map, to set up the
 * erasing-key settings dialog. The DAO comes from the constructor, and the last row loaded is
 * cached in a field that both init and setCmpMst overwrite.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.auto.impl;

import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.auto.ErasingkeySettingDialogLogic;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * ErasingkeySettingDialogLogicImpl
 * get gl050301_ErasingkeySettingDialog init data
 */
public class ErasingkeySettingDialogLogicImpl implements ErasingkeySettingDialogLogic{
	
	/** CMP_MST */
	private CMP_MSTDao cmpDao;
    
	/** CMP_MST */
	private CMP_MST cmpmstEntity = null;
	
	/**
	 * コンストラクタ
	 * @param cmpDao 
	 */
	public ErasingkeySettingDialogLogicImpl(CMP_MSTDao cmpDao) {
		this.cmpDao = cmpDao;
	}

    /**
     * 会社情報をセットする。
     * 
     * @param cmpMst
     */
    public void setCmpMst(CMP_MST cmpMst) {
        this.cmpmstEntity = cmpMst;
    }
    
	/**
	 * 消し込みキーを設定するダイアログを初期化する
	 * 
	 */
	public CMP_MST init(Map conditonMap){
		
		// The map must hold the upper-case key "KAICODE"; if it is missing, get returns null and
		// toString throws a NullPointerException.
		String strKaiCode = conditonMap.get("KAICODE").toString();
		cmpmstEntity = cmpDao.getCMP_MST_ByKaicode(strKaiCode);
		return cmpmstEntity;
	}
	
}
