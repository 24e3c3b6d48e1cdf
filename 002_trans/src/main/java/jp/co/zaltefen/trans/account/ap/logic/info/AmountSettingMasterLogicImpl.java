/*
 * Maintains amount condition master rows, each keyed by company, bank code, account kind, lower
 * amount and upper amount. find reads rows by a bank code range, and findOne reads them by the
 * full key. delete builds a key entity from the map and removes that row. insertImpl and
 * updateImpl work on the AP_AMT_MST stored under "dto" and stamp the insert or update date before
 * calling the DAO. checkPrimaryCode either requires the keyed row to exist or, when bFlg is false,
 * requires the bank to have account data and no matching row, and it reports failures as
 * TException W00081 or W00005.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_AMT_MSTDao;
import jp.co.zaltefen.trans.account.ap.dao.BankAccountSearchDao;
import jp.co.zaltefen.trans.account.ap.entity.AP_AMT_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 金額条件設定マスタ
 */
public class AmountSettingMasterLogicImpl extends InformationBase {
	
	/** 金額条件設定マスタDao */
	private AP_AMT_MSTDao apAmtMstDao;
	
	/** 銀行口座選択のDao */
	private BankAccountSearchDao bankAcSearchDao;
	
	/**
	 * @param apAmtMstDao
	 * @param bankAcSearchDao
	 */
	public AmountSettingMasterLogicImpl(AP_AMT_MSTDao apAmtMstDao, BankAccountSearchDao bankAcSearchDao) {
		this.apAmtMstDao = apAmtMstDao;
		this.bankAcSearchDao = bankAcSearchDao;
	}
	
	/**
	 * 
	 * @see InformationBase#find(java.util.Map)
	 */
	@Override
	public List<Object> find(Map map) {
		/** 会社コード */
		String kaiCode = (String) map.get("kaiCode");
		/** 銀行コードFrom */
		String amtCbkCodeBegin = (String) map.get("amtCbkCodeBegin");
		/** 銀行コードTo */
		String amtCbkCodeEnd = (String) map.get("amtCbkCodeEnd");
		
		// A null bound becomes "", so the DAO receives an empty string and never null for either
		// end of the range. The null test is needed because "".equals(null) is false.
		if ("".equals(amtCbkCodeBegin) || amtCbkCodeBegin == null) {
			amtCbkCodeBegin = "";
		}
		if ("".equals(amtCbkCodeEnd) || amtCbkCodeEnd == null) {
			amtCbkCodeEnd = "";
		}
        return apAmtMstDao.getAPAMTMSTByKaiCodeAmtCbkCode(kaiCode, amtCbkCodeBegin, amtCbkCodeEnd);
	}
	
    /**
     * 
     * @see InformationBase#findOne(java.util.Map)
     */
    @Override
    public List<Object> findOne(Map map) {
        /** 会社コード */
        String kaiCode = (String) map.get("kaiCode");
        /** 銀行コード */
        String amtCbkCode = (String) map.get("amtCbkCode");
        /** 口座区分 */
        Integer amtKozaKbn = Integer.parseInt((String) map.get("amtKozaKbn"));
        /** 金額以上 */
        BigDecimal amtIjyou = DecimalUtil.toBigDecimal((String) map.get("amtIjyou"));
        /** 金額以下 */
        BigDecimal amtIka = DecimalUtil.toBigDecimal((String) map.get("amtIka"));
        // The account kind must be numeric text, or parseInt throws NumberFormatException before
        // this lookup.
        return apAmtMstDao.getAPAMTMSTByPK(kaiCode, amtCbkCode, amtKozaKbn, amtIjyou, amtIka);
    }
	
    /**
     * 
     * @see InformationBase#delete(java.util.Map)
     */
    @Override
    public void delete(Map map) {
        AP_AMT_MST entity = new AP_AMT_MST();
        entity.setKAI_CODE((String) map.get("kaiCode"));
        entity.setAMT_CBK_CODE((String) map.get("amtCbkCode"));
        entity.setAMT_KOZA_KBN(Integer.parseInt((String) map.get("amtKozaKbn")));
        // Amounts arrive as formatted text, and commas are stripped before parsing; for example,
        // "1,000,000" becomes 1000000. A missing value throws NullPointerException at toString.
        entity.setAMT_IJYOU(new BigDecimal(map.get("amtIjyou").toString().replaceAll(",", "")));
        entity.setAMT_IKA(new BigDecimal(map.get("amtIka").toString().replaceAll(",", "")));
  
        apAmtMstDao.delete(entity);
    }	
    /**
     * 
     * @see InformationBase#insertImpl(java.util.Map)
     */
    @Override
    protected void insertImpl(Map map) throws TException {

        // The caller must place the entity in the map under "dto".
        AP_AMT_MST entity = (AP_AMT_MST)map.get("dto");
        
        // 条件のgetKeyを確認する
        String kaiCode = entity.getKAI_CODE();
        String amtCbkCode = entity.getAMT_CBK_CODE();
        Integer amtKozaKbn = entity.getAMT_KOZA_KBN();
        BigDecimal amtIjyou = entity.getAMT_IJYOU();
        BigDecimal amtIka = entity.getAMT_IKA();
        // Each amount bound is passed twice, which fills the DAO's seven-argument signature.
        List list = apAmtMstDao.getAPAMTMSTByData(kaiCode, amtCbkCode, amtKozaKbn, amtIjyou, amtIjyou, amtIka, amtIka);
        // Any existing match rejects the insert with W00005 and carries the bank code as the
        // message argument.
        if ( list.size() > 0){
            throw new TException("W00005",new Object[] { amtCbkCode });        	
        }

        // 挿入日を登録
        entity.setINP_DATE(Util.getCurrentDate());
        // Daoを呼ぶ

        apAmtMstDao.insert(entity);
    }

    /**
     * 該当するデータの更新処理
     * 
     * @see InformationBase#updateImpl(java.util.Map)
     */
    @Override
    protected void updateImpl(Map map) {
    	// Only UPD_DATE is set here, and the rest of the dto goes to the DAO unchanged.
    	AP_AMT_MST entity = (AP_AMT_MST)map.get("dto");
        // 更新日設定
        entity.setUPD_DATE(Util.getCurrentDate());
        // Daoを呼ぶ
    	apAmtMstDao.update(entity);

    }

    /**
     * 主キーのチェック
     * 
     * @see InformationBase#checkPrimaryCode(boolean, java.util.Map)
     */
    @Override
    protected String checkPrimaryCode(boolean bFlg, Map map) throws TException {

        // 条件のgetKeyを確認する
        AP_AMT_MST entity = (AP_AMT_MST)map.get("dto");
        String kaiCode = entity.getKAI_CODE();
        String amtCbkCode = entity.getAMT_CBK_CODE();
        Integer amtKozaKbn = entity.getAMT_KOZA_KBN();
        BigDecimal amtIjyou = entity.getAMT_IJYOU();
        BigDecimal amtIka = entity.getAMT_IKA();
        List list = null;
        // When bFlg is true, the row with this full key must already exist, or the check fails
        // with W00081.
        if (bFlg) {
            list = apAmtMstDao.getAPAMTMSTByPK(kaiCode, amtCbkCode, amtKozaKbn, amtIjyou, amtIka);
            if ( list.size() <= 0){
                throw new TException("W00081",new Object[] { amtCbkCode });      	
            }
        }
        // 主コードを変えない場合
        if (!bFlg) {
            // When bFlg is false, the bank code must first have bank account data, or the check
            // fails with W00081. After that, the same duplicate lookup that insertImpl uses must
            // find nothing, or the check fails with W00005.
            if (!dbCheckMST(entity)) {
                throw new TException("W00081",new Object[] { amtCbkCode });        
            }
            list = apAmtMstDao.getAPAMTMSTByData(kaiCode, amtCbkCode, amtKozaKbn, amtIjyou, amtIjyou, amtIka, amtIka);
            if ( list.size() > 0){
                throw new TException("W00005",new Object[] { amtCbkCode });        	
            }
        }
        // Success is signalled by returning null; every failure is thrown as a TException.
        return null;
    }


    /**
     * 銀行口座データが存在するかどうかチェック
     * 
     * @param apAmtMst
     * @return trueの場合は存在
     */
    private boolean dbCheckMST(AP_AMT_MST apAmtMst) {

        // Returns true when the bank account search finds at least one row for this company and
        // bank code.
        List list = bankAcSearchDao.getDataListByCondition(apAmtMst.getKAI_CODE(), apAmtMst.getAMT_CBK_CODE());
        if (list.size() > 0) {
            return true;
        }
        return false;
    }
}
