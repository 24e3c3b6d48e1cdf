/*
 * Produces one of two error-list reports as bytes. It loads error rows for the given file names
 * through a logic component looked up by name in the Seasar singleton container. If any rows come
 * back, it fills a new ErrorListReport with the company name, the current date and time and a
 * title, then renders the rows. lang and companyCode must be set first, because the layout
 * constructor and every lookup use them. Each public get method replaces the layout field, so one
 * instance serves one call at a time.
 */
package jp.co.zaltefen.trans.account.bg.report;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.logic.ExecErrorDataLogic;
import jp.co.zaltefen.trans.account.bg.logic.ReadErrorDataLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ErrorListReportLogic {

	/** 言語コード */
	private String			lang;

	/** 帳票レイアウト */
	private ErrorListReport	layout;

	/** 会社コード */
	public String companyCode;

	/**
	 * @param lstFileName 
	 * @return ExceErrorList
	 * @throws TException 
	 */
	public byte[] getExceErrorListReport(List<String> lstFileName) throws TException {

		// A new layout per call means row counting and page state start from zero.
		layout = new ErrorListReport(lang, false);
		
		// The names are copied into an array because conditionSearch is called with String[]; an
		// empty list gives an empty array.
		String[] fileName = new String[lstFileName.size()]; 
		
		for(int i = 0; i < lstFileName.size();i++){

			fileName[i] = lstFileName.get(i);
		}
		
		List detailData = this.getData(fileName, ErrorListReport.INT_TITlE_EX);
		
		// With no matching rows no document is built and the caller receives null instead of
		// bytes.
		if (detailData.size()>0) {
			this.createBaseDocument(detailData, ErrorListReport.INT_TITlE_EX);

			return layout.getBinary();
		} else {
			return null;
		}
	}
	
	/**
	 * @param lstFileName 
	 * @return ReadErrorList
	 * @throws TException 
	 */
	public byte[] getReadErrorListReport(List<String> lstFileName) throws TException {

		layout = new ErrorListReport(lang, false);

		String[] fileName = new String[lstFileName.size()]; 
		
		for(int i = 0; i < lstFileName.size();i++){

			fileName[i] = lstFileName.get(i);
		}

		List detailData = this.getData(fileName, ErrorListReport.INT_TITlE_RD);

		if (detailData.size()>0) {
			this.createBaseDocument(detailData, ErrorListReport.INT_TITlE_RD);

			return layout.getBinary();
		} else {
			return null;
		}

	}

	/**
	 * @param detailData 
	 * @param kbn 
	 * @throws TException 
	 */
	private void createBaseDocument(List detailData, Integer kbn) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 環境情報マスタ取得
		ENV_MSTDao envDao = (ENV_MSTDao)container.getComponent(ENV_MSTDao.class);
		// An ENV_MST row must exist for companyCode, because getKAI_NAME is called on the result
		// directly.
		ENV_MST envMst = envDao.getENV_MST(this.companyCode);

		// 会社名
		layout.setCmpName(envMst.getKAI_NAME());
		// 処理日付
		layout.setProcessDate(DateUtil.toYMDString(Util.getCurrentDate()));
		// 時間
		layout.setTime(DateUtil.toHMSString(Util.getCurrentDate()));
		// タイトル
		layout.setTitle(kbn);

		// 帳票作成
		layout.createDocument(detailData, kbn);
	}
	
	/**
	 * @param fileName
	 * @param kbn
	 * @return List
	 */
	private List getData(String[] fileName, Integer kbn) {
		
		
		S2Container container = SingletonS2ContainerFactory.getContainer();
		
		
		// INT_TITlE_EX selects the execution-error search and every other kbn the read-error
		// search, matching how ErrorListReport casts the rows.
		if(kbn == ErrorListReport.INT_TITlE_EX) {
			
			ExecErrorDataLogic logicEx = (ExecErrorDataLogic)container.getComponent("bg-ExecErrorDataLogic");
			return logicEx.conditionSearch(this.companyCode, fileName);

			
		}else{
			ReadErrorDataLogic logicRd = (ReadErrorDataLogic)container.getComponent("bg-ReadErrorDataLogic");
			return logicRd.conditionSearch(this.companyCode, fileName);

		}

	}
	
	/**
	 * @return companyCode を戻します。
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode を設定します。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return lang を戻します。
	 */
	public String getLang() {
		return lang;
	}

	/**
	 * @param lang lang を設定します。
	 */
	public void setLang(String lang) {
		this.lang = lang;
	}



}
