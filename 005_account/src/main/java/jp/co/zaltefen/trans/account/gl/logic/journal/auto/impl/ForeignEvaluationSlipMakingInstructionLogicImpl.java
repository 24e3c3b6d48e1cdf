/*
 * Prepares and starts the foreign-currency evaluation run. getDetailData works out the slip date
 * and update category from the company's close date. execute then reads those values back from its
 * condition map and fills a DTO with the company, the user, the fiscal period, the base currency,
 * language texts and the exchange loss and gain account codes. It passes the DTO to a PKG_GL0410
 * component taken from the Seasar container. programLockOn returns an error ID when
 * BizUtil.isProgramLockOn does not grant the lock. The DAOs are set through setters and must be in
 * place before execute or getDetailData is called.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.auto.impl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ForeignEvaluationSlipMakingInstructionDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.auto.ForeignEvaluationSlipMakingInstructionLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.ForeignEvaluationSlipMakingInstructionDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0410;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨評価処理ロジック
 *
 */
public class ForeignEvaluationSlipMakingInstructionLogicImpl implements ForeignEvaluationSlipMakingInstructionLogic{
	
	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.account.gl.dao.ForeignEvaluationSlipMakingInstructionDao#ForeignEvaluationSlipMakingInstructionDao
	 */
	protected ForeignEvaluationSlipMakingInstructionDao makingInstructionDao;
	
	/**
	 * ユーザーマスタDao
	 */
	protected USR_MSTDao usrMstDao;
	
	/* (非 Javadoc)
	 * @see int exchangeLossItem
	 */
	protected int exchangeLossItem = 4; //為替差損

	/* (非 Javadoc)
	 * @see int exchangeGainItem
	 */
	protected int exchangeGainItem = 5; //為替差益
	
	/**
	 * 仕訳科目マスタDao
	 */
	protected SWK_KMK_MSTDao skmDao;
	
	/**
	 * プログラム起動許可確認
	 * @param strKaiCode 会社コード
	 * @param prgId プログラムＩＤ
	 * @param strUsrId ユーザーＩＤ
	 * @return エラーメッセージ
	 */
	public String programLockOn(String strKaiCode, String prgId ,String strUsrId){
		String strMessageID = "";
		
		// An empty string means the lock was granted; "E00011" is returned only when BizUtil
		// refuses it.
		if(!BizUtil.isProgramLockOn(strKaiCode, prgId, strUsrId)){
			strMessageID = "E00011";
		}

		return strMessageID;
	}
	
	/**
	 * 実行
	 * @param conditonMap
	 * @return Message ID
	 * @throws ParseException 
	 */
	public String execute(Map conditonMap) throws ParseException, TException {
		ForeignEvaluationSlipMakingInstructionDto dto = new ForeignEvaluationSlipMakingInstructionDto();
		
		dto.setCompanyCode(Util.avoidNull(conditonMap.get("kaiCode")));
		
		String strDate = Util.avoidNull(conditonMap.get("denDate"));
		// The same date string also drives the fiscal year and month lookups below, so it must be
		// in the format that DateUtil.toYMDDate expects.
		Date denDate = DateUtil.toYMDDate(strDate);
		dto.setExchangeYMDate(new Timestamp(denDate.getTime()));
		
		dto.setUserCode(Util.avoidNull(conditonMap.get("userId")));
		
		// The user must exist in the user master for this company; if no row matches, usrMstEntity
		// is null and the next line throws a NullPointerException.
		USR_MST usrMstEntity = usrMstDao.getUSR_MSTByKaicodeUsrcode(dto.getCompanyCode(), dto.getUserCode());
		dto.setEmpCode(usrMstEntity.getEMP_CODE());
		dto.setDepCode(usrMstEntity.getDEP_CODE());
    	// Fiscal year and month come from the slip date and the company, not from the calendar
    	// date itself.
    	dto.setFiscalYear(BigDecimal.valueOf(BizUtil.getFiscalYear(strDate, dto.getCompanyCode())));	// 業務年度
    	dto.setFiscalMonth(BigDecimal.valueOf(BizUtil.getFiscalMonth(strDate, dto.getCompanyCode())));	// 業務月
		
		// 閉状態
		dto.setUpdKbn(new BigDecimal(Util.avoidNull(conditonMap.get("updKbn"))));
		
		//基軸通貨コードの取得と設定
		dto.setBaseCurCode(BizUtil.getBaseCurrency(dto.getCompanyCode()));
		
		// プログラムID
		dto.setProgramId(Util.avoidNull(conditonMap.get("prgId")));
		
        // パラメータ設定
        String lang = ServerConfig.getSystemLanguageCode();
        dto.setLang(lang);

        // 摘要文言
        dto.setInTek(MessageUtil.getWord(lang, "C02426"));
        // 取消用摘要文言
        dto.setInTekCancel(MessageUtil.getWord(lang, "C02427"));
		
		String outStatus = Util.avoidNull(conditonMap.get("messages")); 
		
		// 為差損科目コード
		SWK_KMK_MST exchangeLoss = skmDao.getSWK_KMK_MSTByKaicodeKmkcnt(dto.getCompanyCode(),exchangeLossItem);
		
		// The loss account is looked up with exchangeLossItem (4). If it has no setting, the run
		// stops with W00276 before the gain account is checked, so when both are missing only
		// W00276 is returned.
		if(exchangeLoss == null){
			outStatus = "W00276";
			return outStatus;
		}
		
		// The account, sub-account and detail-account codes are copied together, so the DTO always
		// holds a complete loss account.
		dto.setexchangeLossKmk(exchangeLoss.getKMK_CODE());
		dto.setexchangeLossHkm(exchangeLoss.getHKM_CODE());
		dto.setexchangeLossUkm(exchangeLoss.getUKM_CODE());
		
		// 為差益科目コード
		SWK_KMK_MST exchangeGain = skmDao.getSWK_KMK_MSTByKaicodeKmkcnt(dto.getCompanyCode(),exchangeGainItem);
		
		// The gain account uses exchangeGainItem (5). If it is missing, the run returns W00277 and
		// the evaluation never starts.
		if(exchangeGain == null){
			outStatus = "W00277";
			return outStatus;
		}
		
		dto.setexchangeGainKmk(exchangeGain.getKMK_CODE());
		dto.setexchangeGainHkm(exchangeGain.getHKM_CODE());
		dto.setexchangeGainUkm(exchangeGain.getUKM_CODE());
		
	    // The evaluation component comes from the global singleton container, so that container
	    // must be initialised before execute runs.
	    S2Container container = SingletonS2ContainerFactory.getContainer();
		
		// 外貨評価処理ロジックの実行
	    PKG_GL0410 logic = (PKG_GL0410) container.getComponent(PKG_GL0410.class);

		// The message ID from doProcess becomes the method's result.
		return logic.doProcess(dto);
	}
	
	/**
	 * 伝票日付情報、過去更新フラグ情報を検索
	 * @param conditonMap
	 * @throws ParseException 
	 */
	public Map<String, Object> getDetailData(Map conditonMap) throws ParseException{

		// 会社コード
		String strKaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		
		// The close date string serves both as the slip date returned to the caller and, once
		// parsed, as the date for the update category lookup.
		String date = BizUtil.getCloseDate(1, strKaiCode);

		// 更新区分判定処理
		BigDecimal updKbn = makingInstructionDao.getUpdKbn(strKaiCode,DateUtil.toYMDDate(date));

		// 伝票日付情報セット
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("denDate", date);
    	// execute later reads "denDate" and "updKbn" back from its condition map and passes updKbn
    	// to new BigDecimal, so this value must be a numeric string.
    	map.put("updKbn", Util.avoidNull(updKbn));
    	
    	return map;
	}
	
	/**
	 * @param makingInstructionDao makingInstructionDao
	 * セットします。
	 */
	public void setMakingInstructionDao(
			ForeignEvaluationSlipMakingInstructionDao makingInstructionDao) {
		this.makingInstructionDao = makingInstructionDao;
	}

	/**
	 * @param usrMstDao usrMstDao
	 * セットします。
	 */
	public void setUsrMstDao(
			USR_MSTDao usrMstDao) {
		this.usrMstDao = usrMstDao;
	}
	
	/**
	 * @param skmDao skmDao
	 * セットします。
	 */
	public void setSkmDao(SWK_KMK_MSTDao skmDao) {
		// execute needs usrMstDao and skmDao, and getDetailData needs makingInstructionDao; none
		// of them is checked for null before use.
		this.skmDao = skmDao;
	}
}
