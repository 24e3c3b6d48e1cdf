/*
 * Base for fixed-asset controllers. Its constructor loads the control and config records through
 * two servlet requests and leaves both fields null on failure. Subclasses must check faControll
 * before use, and FA0150 does this in init.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.util.Date;

import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 固定資産共通コントローラー
 */
public abstract class FACtrl extends TPanelCtrlBase {

	/** faControll */
	protected FaControll faControll = null;

	/** FaConfig */
	protected FaConfig faConfig = null;

	/**
	 * コンストラクタ
	 */
	public FACtrl() {
		// If loading faControll throws, getFaConfig is not attempted and both fields stay null.
		try {
			faControll = getFaControll(getLoginUserCompanyCode());
			faConfig = getFaConfig();
		} catch (Exception e) {
			// 取得失敗時は未設定のまま
		}
	}

	/**
	 * 減価償却管理マスタコントロール
	 *
	 * @param kaiCode 会社コード
	 * @return 減価償却管理マスタコントロール情報
	 * @throws Exception
	 */
	protected FaControll getFaControll(String kaiCode) throws Exception {

		// イベント
		super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
		super.addSendValues("KAI_CODE", kaiCode);

		// 通信
		if (!request("MF0010FaControllMasterServlet")) {
			// A failed request becomes a TException carrying the server's message, and the
			// constructor catches it.
			throw new TException(getErrorMessage());
		}
		// 取得データ
		return (FaControll) super.getResultObject();
	}

	/**
	 * 固定資産共通設定マスタデータによる取得
	 *
	 * @return config
	 * @throws Exception
	 */
	protected FaConfig getFaConfig() throws Exception {

		// イベント
		super.addSendValues("EVENT", "getFaConfig");

		// 通信
		if (!request("FaConfigServlet")) {
			throw new TException(getErrorMessage());
		}

		// 取得データ
		return (FaConfig) super.getResultObject();

	}

	/**
	 * @return 固定資産業務の現在日付の取得。（期末日を返却）
	 */
	protected Date getFaCurrentDate() {
		// Needs a non-null faControll. It starts at day 1 of the period-start month in FISCALYEAR,
		// adds FISCALPERIOD months, then moves to that month's last day. For example, year Y,
		// start month 4 and period 11 give (Y+1)/03/01 and then (Y+1)/03/31.
		Date currentDate = DateUtil.getDate(faControll.getFISCALYEAR(), TClientLoginInfo.getCompanyInfo()
			.getBeginningOfPeriodMonth(), 1);

		currentDate = DateUtil.addMonth(currentDate, faControll.getFISCALPERIOD());
		currentDate = DateUtil.getLastDate(currentDate);
		return currentDate;
	}
}
