/*
 * Saves, deletes, reads and locks accounting slips whose header sits in one of three header tables
 * (GL, AP or AR) and whose rows share one detail table. Each insert method first checks for a
 * stored header with the same company and number; if one exists it removes the old slip through
 * deleteSlip, otherwise it may auto-number a new one. It then stamps the header and details,
 * writes them directly or hands them to a company-transfer component when the details span
 * companies, and finally re-aggregates consumption tax per company. The read methods load headers,
 * then details ordered by company, number and row, and attach each detail to its header. The
 * fields slipNo and isChange reflect only the most recent insert call on this instance.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import jp.co.zaltefen.trans.account.common.dao.SlipInputCommonDao;
import jp.co.zaltefen.trans.account.common.util.SlipInputCommonFunc;
import jp.co.zaltefen.trans.account.define.TaxDivision;
import jp.co.zaltefen.trans.account.gl.dao.ApHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.ArHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.DetailDao;
import jp.co.zaltefen.trans.account.gl.dao.GlHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.JournalDao;
import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ApHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.DetailData;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.Journal;
import jp.co.zaltefen.trans.account.gl.entity.JournalData;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipManager;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.CompanyTransfer;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DEL_DTLDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 伝票管理
 */
public class SlipManagerImpl implements SlipManager {

	/** コンテナ */
	protected S2Container container;

	/** AP SWKヘッダDao */
	protected AP_SWK_HDRDao apHdrDao;

	/** AR SWKヘッダDao */
	protected AR_SWK_HDRDao arHdrDao;

	/** GL SWKヘッダDao */
	protected GL_SWK_HDRDao glHdrDao;

	/** SWK明細Dao */
	protected SWK_DTLDao dtlDao;

	/** AP ユニットデータDao */
	protected ApHeaderDao apHdrUnitDao;

	/** AR ユニットデータDao */
	protected ArHeaderDao arHdrUnitDao;

	/** GL ユニットデータDao */
	protected GlHeaderDao glHdrUnitDao;

	/** Detail ユニットデータDao */
	protected DetailDao dtlUnitDao;

	/** 仕訳汎用Dao */
	protected JournalDao jnlDao;

	/** GL Del SWKヘッダDao */
	protected GL_SWK_DEL_HDRDao glDelHdrDao;

	/** AP Del SWKヘッダDao */
	protected AP_SWK_DEL_HDRDao apDelHdrDao;

	/** AR Del SWKヘッダDao */
	protected AR_SWK_DEL_HDRDao arDelHdrDao;

	/** SWK DEL明細Dao */
	protected SWK_DEL_DTLDao delDtlDao;

	/** SlipInputCommonDao */
	protected SlipInputCommonDao comDao;

	/** 生成された伝票番号 */
	protected String slipNo = "";

	/** 作成した伝票は仕訳振替が発生したか */
	protected boolean isChange = false;

	/**
	 * コンストラクタ
	 * 
	 * @param container コンテナ
	 */
	public SlipManagerImpl(S2Container container) {
		// The container is used only to look up the CompanyTransfer, ConsumptionTax and
		// SlipHistoryLogic components by name, while the DAOs arrive through the setters below.
		this.container = container;
		isChange = false;
		slipNo = "";
	}

	/**
	 * @param jnlDao the jnlDao to set
	 */
	public void setJnlDao(JournalDao jnlDao) {
		this.jnlDao = jnlDao;
	}

	/**
	 * @param container the container to set
	 */
	public void setContainer(S2Container container) {
		this.container = container;
	}

	/**
	 * @param apHdrUnitDao the apHdrUnitDao to set
	 */
	public void setApHdrUnitDao(ApHeaderDao apHdrUnitDao) {
		this.apHdrUnitDao = apHdrUnitDao;
	}

	/**
	 * @param arHdrUnitDao the arHdrUnitDao to set
	 */
	public void setArHdrUnitDao(ArHeaderDao arHdrUnitDao) {
		this.arHdrUnitDao = arHdrUnitDao;
	}

	/**
	 * @param glHdrUnitDao the glHdrUnitDao to set
	 */
	public void setGlHdrUnitDao(GlHeaderDao glHdrUnitDao) {
		this.glHdrUnitDao = glHdrUnitDao;
	}

	/**
	 * @param dtlUnitDao the dtlUnitDao to set
	 */
	public void setDtlUnitDao(DetailDao dtlUnitDao) {
		this.dtlUnitDao = dtlUnitDao;
	}

	/**
	 * @param apDelHdrDao the apDelHdrDao to set
	 */
	public void setApDelHdrDao(AP_SWK_DEL_HDRDao apDelHdrDao) {
		this.apDelHdrDao = apDelHdrDao;
	}

	/**
	 * @param arDelHdrDao the arDelHdrDao to set
	 */
	public void setArDelHdrDao(AR_SWK_DEL_HDRDao arDelHdrDao) {
		this.arDelHdrDao = arDelHdrDao;
	}

	/**
	 * @param glDelHdrDao the glDelHdrDao to set
	 */
	public void setGlDelHdrDao(GL_SWK_DEL_HDRDao glDelHdrDao) {
		this.glDelHdrDao = glDelHdrDao;
	}

	/**
	 * @param delDtlDao the delDtlDao to set
	 */
	public void setDelDtlDao(SWK_DEL_DTLDao delDtlDao) {
		this.delDtlDao = delDtlDao;
	}

	/**
	 * @param apHdrDao the apHdrDao to set
	 */
	public void setApHdrDao(AP_SWK_HDRDao apHdrDao) {
		this.apHdrDao = apHdrDao;
	}

	/**
	 * @param arHdrDao the arHdrDao to set
	 */
	public void setArHdrDao(AR_SWK_HDRDao arHdrDao) {
		this.arHdrDao = arHdrDao;
	}

	/**
	 * @param glHdrDao the glHdrDao to set
	 */
	public void setGlHdrDao(GL_SWK_HDRDao glHdrDao) {
		this.glHdrDao = glHdrDao;
	}

	/**
	 * @param dtlDao the dtlDao to set
	 */
	public void setDtlDao(SWK_DTLDao dtlDao) {
		this.dtlDao = dtlDao;
	}

	/**
	 * @param comDao the comDao to set
	 */
	public void setComDao(SlipInputCommonDao comDao) {
		this.comDao = comDao;
	}

	@Override
	public String getSlipNo() {
		return slipNo;
	}

	@Override
	public boolean isTukeSlip() {
		// True only when the last insert went through a CompanyTransfer component because its
		// details touched more than one company.
		return isChange;
	}

	@Override
	public void insertGlSlip(SlipData slip) throws TException {

		// Stays false when the header has no number or no stored header matches it; true switches
		// the rest of the method into edit mode.
		Boolean isModify = false;

		// GLヘッダデータ
		GL_SWK_HDR hdr = slip.getGlHdr().getHdr();

		// The loop below changes these detail entities (number, row, fiscal period, dates, net
		// amounts) before they are inserted.
		List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();
		for (Detail dtl : slip.getDetails()) {
			dtlList.add(dtl.getSwkDtl());
		}

		GL_SWK_HDR pastHdr = null;
		// A number given with no matching stored header leaves isModify false, and that number is
		// still used for a fresh insert because auto-numbering runs only when the number is empty.
		if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			pastHdr = glHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
			isModify = !Util.isNullOrEmpty(pastHdr);
		}

		// 伝票番号が存在する場合は既存のデータを削除する。
		if (isModify) {
			// Passing false writes the delete-table header and detail logs but skips insertDelDtl.
			// deleteSlip clears all three header tables and the detail table for every company
			// tied to this number, so an edit removes every company's rows of the old slip before
			// reinserting.
			deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO(), false);
		}

		// 伝票番号は画面で指定された番号を使う
		slipNo = hdr.getSWK_DEN_NO();

		// 伝票番号が無い場合は新規で自動採番する。
		if (!isModify && Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			// The number is built from company, user, requesting department, system division and
			// slip date, with an increment of 1.
			slipNo = getSlipNo(hdr.getKAI_CODE(), hdr.getUSR_ID(), hdr.getSWK_IRAI_DEP_CODE(), hdr.getSWK_SYS_KBN(),
				hdr.getSWK_DEN_DATE(), 1);

			// This branch runs only when isModify is false, so nothing has been deleted yet when
			// W00159 is thrown for a number longer than 20 characters.
			if (slipNo.length() > 20) {
				// 生成した伝票番号の桁数が20桁より大きい場合は例外を発生させる
				throw new TException("W00159");
			}
		}
		// Needed for the auto-numbered case; in the other cases it rewrites the same value.
		hdr.setSWK_DEN_NO(slipNo);

		// 承認処理
		hdr.setSWK_SYO_EMP_CODE(null); // 承認者社員コード
		// Approver and approval date are cleared on every save, edits included, so a saved slip
		// always starts unapproved.
		hdr.setSWK_SYO_DATE(null); // 承認日

		if (isModify) {
			// 入力日と起票部門、起票社員は元データの値を利用する。
			// 更新日は現在日時とし、更新回数を加算する。
			hdr.setINP_DATE(pastHdr.getINP_DATE());
			// On an edit the input date, requesting department, requesting employee and request
			// date come from the stored header, not from the incoming one.
			hdr.setUPD_DATE(Util.getCurrentDate());
			hdr.setSWK_IRAI_DEP_CODE(pastHdr.getSWK_IRAI_DEP_CODE());
			hdr.setSWK_IRAI_EMP_CODE(pastHdr.getSWK_IRAI_EMP_CODE());
			hdr.setSWK_IRAI_DATE(pastHdr.getSWK_IRAI_DATE());

			// The count is raised from the incoming header's own value, e.g. an incoming count of
			// 2 is saved as 3.
			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
		} else {
			// A new slip gets the current time as request and input date and no update date.
			hdr.setSWK_IRAI_DATE(Util.getCurrentDate());// 起票日
			hdr.setINP_DATE(Util.getCurrentDate());// 入力日
			hdr.setUPD_DATE(null);
		}

		// 各計上データが会社を跨っているかチェック
		Set<String> transferCmpList = new HashSet<String>();
		// The set starts with the header company, and counterpart companies are added in the loop;
		// being a set, repeats collapse, so a size above 1 means at least one other company is
		// involved.
		transferCmpList.add(hdr.getKAI_CODE());

		// 会計年度取得
		int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());
		// 会計月取得
		int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

		// 明細に伝票番号・行番号等を設定
		int gyoNum = 1;
		// Row numbers start at 1 in list order, e.g. three details get 1, 2 and 3; every detail
		// gets the fiscal year and month derived from the header's slip date and company.
		for (SWK_DTL dtl : dtlList) {
			dtl.setSWK_DEN_NO(slipNo);
			dtl.setSWK_GYO_NO(gyoNum);
			dtl.setSWK_NENDO(fiscalYear);
			dtl.setSWK_TUKIDO(fiscalMonth);
			if (isModify) {
				// Details of an edited slip keep the stored header's input date, so header and
				// details agree on it.
				dtl.setINP_DATE(pastHdr.getINP_DATE());
				dtl.setUPD_DATE(Util.getCurrentDate());
			} else {
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(null);
			}

			// 税込みの場合は金額から税金額を引く
			if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
				// Tax-inclusive amounts are made net before saving, e.g. SWK_KIN 1100 with
				// SWK_ZEI_KIN 100 is stored as 1000; the IN_ amount pair is reduced the same way.
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
			}

			String kaiCode = dtl.getKAI_CODE();
			String kkaiCode = dtl.getSWK_K_KAI_CODE();
			// Only the counterpart code is added, and only when it differs from the detail's own
			// company: a detail with company B and counterpart B adds nothing even if the header
			// company is A. A null detail company code throws NullPointerException here.
			if (!kaiCode.equals(kkaiCode)) {
				transferCmpList.add(kkaiCode);
			}
			gyoNum++;
		}

		// Single-company slip: opponent codes are filled in, then the header and each detail are
		// inserted here.
		if (transferCmpList.size() <= 1) {
			
			// 相手先コードのセット
			SlipInputCommonFunc.setDtlOpponentCode(dtlList);

			// DBに登録
			glHdrDao.insert(hdr);
			for (SWK_DTL dtl : dtlList) {
				dtlDao.insert(dtl);
			}

			isChange = false;

		} else {
			// For a cross-company slip this method inserts nothing itself; the GL-CompanyTransfer
			// component receives the header and details with numbers, rows and fiscal period
			// already set, and setDtlOpponentCode is not called on this path.
			CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("GL-CompanyTransfer");
			compTransfer.transfer(hdr, dtlList);
			isChange = true;
		}

		// 消費税再集計
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		for (String kaiCode : transferCmpList) {
			// Runs in both branches, once per company in the set, e.g. the set {A, B} gives two
			// calls with the same date and number.
			taxLogic.insert(kaiCode, hdr.getSWK_DEN_DATE(), slipNo);
		}
	}

	/**
	 * Same flow as insertGlSlip against the AP header table and the AP-CompanyTransfer component;
	 * the AP header keeps its input date in SWK_INP_DATE rather than INP_DATE.
	 */
	@Override
	public void insertApSlip(SlipData slip) throws TException {

		Boolean isModify = false;

		// APヘッダデータ
		AP_SWK_HDR hdr = slip.getApHdr().getHdr();

		List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();
		for (Detail dtl : slip.getDetails()) {
			dtlList.add(dtl.getSwkDtl());
		}

		AP_SWK_HDR pastHdr = null;
		if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			pastHdr = apHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
			isModify = !Util.isNullOrEmpty(pastHdr);
		}

		// 伝票番号が存在する場合は既存のデータを削除する。
		if (isModify) {
			// The edit path deletes through the shared deleteSlip, which also clears GL and AR
			// headers with this company and number.
			deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO(), false);
		}

		// 伝票番号は画面で指定された番号を使う
		slipNo = hdr.getSWK_DEN_NO();

		// 伝票番号が無い場合は新規で自動採番する。
		if (!isModify && Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			slipNo = getSlipNo(hdr.getKAI_CODE(), hdr.getUSR_ID(), hdr.getSWK_IRAI_DEP_CODE(), hdr.getSWK_SYS_KBN(),
				hdr.getSWK_DEN_DATE(), 1);

			if (slipNo.length() > 20) {
				// 生成した伝票番号の桁数が20桁より大きい場合は例外を発生させる
				throw new TException("W00159");
			}
		}
		hdr.setSWK_DEN_NO(slipNo);

		// 承認処理
		hdr.setSWK_SYO_EMP_CODE(null); // 承認者社員コード
		hdr.setSWK_SYO_DATE(null); // 承認日

		if (isModify) {
			// 入力日と起票部門、起票社員は元データの値を利用する。
			// 更新日は現在日時とし、更新回数を加算する。
			hdr.setSWK_INP_DATE(pastHdr.getSWK_INP_DATE());
			hdr.setUPD_DATE(Util.getCurrentDate());
			hdr.setSWK_IRAI_DEP_CODE(pastHdr.getSWK_IRAI_DEP_CODE());
			hdr.setSWK_IRAI_EMP_CODE(pastHdr.getSWK_IRAI_EMP_CODE());
			hdr.setSWK_IRAI_DATE(pastHdr.getSWK_IRAI_DATE());

			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
		} else {
			hdr.setSWK_IRAI_DATE(Util.getCurrentDate()); // 起票日
			hdr.setSWK_INP_DATE(Util.getCurrentDate());// 入力日
			hdr.setUPD_DATE(null);
		}

		// 各計上データが会社を跨っているかチェック
		Set<String> transferCmpList = new HashSet<String>();
		transferCmpList.add(hdr.getKAI_CODE());

		// 会計年度取得
		int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

		// 会計月取得
		int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

		// 明細に伝票番号・行番号等を設定
		int gyoNum = 1;
		for (SWK_DTL dtl : dtlList) {
			dtl.setSWK_DEN_NO(slipNo);
			dtl.setSWK_GYO_NO(gyoNum);
			dtl.setSWK_NENDO(fiscalYear);
			dtl.setSWK_TUKIDO(fiscalMonth);
			if (isModify) {
				// Details take the stored AP header's SWK_INP_DATE as their INP_DATE.
				dtl.setINP_DATE(pastHdr.getSWK_INP_DATE());
				dtl.setUPD_DATE(Util.getCurrentDate());
			} else {
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(null);
			}

			// 税込みの場合は金額から税金額を引く
			if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
			}

			String kaiCode = dtl.getKAI_CODE();
			String kkaiCode = dtl.getSWK_K_KAI_CODE();
			if (!kaiCode.equals(kkaiCode)) {
				transferCmpList.add(kkaiCode);
			}
			gyoNum++;
		}

		if (transferCmpList.size() <= 1) {
			
			// 相手先コードのセット
			SlipInputCommonFunc.setDtlOpponentCode(dtlList);
			
			// DBに登録
			apHdrDao.insert(hdr);
			for (SWK_DTL dtl : dtlList) {
				dtlDao.insert(dtl);
			}

			isChange = false;

		} else {
			// Cross-company AP slips are written by the AP-CompanyTransfer component, not by this
			// method.
			CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("AP-CompanyTransfer");
			compTransfer.transfer(hdr, dtlList);
			isChange = true;
		}

		// 消費税再集計
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		for (String kaiCode : transferCmpList) {
			taxLogic.insert(kaiCode, hdr.getSWK_DEN_DATE(), slipNo);
		}
	}

	/**
	 * Same flow as insertGlSlip against the AR header table and the AR-CompanyTransfer component.
	 */
	@Override
	public void insertArSlip(SlipData slip) throws TException {
		Boolean isModify = false;

		// ARヘッダデータ
		AR_SWK_HDR hdr = slip.getArHdr().getHdr();

		List<SWK_DTL> dtlList = new ArrayList<SWK_DTL>();
		for (Detail dtl : slip.getDetails()) {
			dtlList.add(dtl.getSwkDtl());
		}

		AR_SWK_HDR pastHdr = null;
		if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			pastHdr = arHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
			isModify = !Util.isNullOrEmpty(pastHdr);
		}

		// 伝票番号が存在する場合は既存のデータを削除する。
		if (isModify) {
			deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO(), false);
		}

		// 伝票番号は画面で指定された番号を使う
		slipNo = hdr.getSWK_DEN_NO();

		// 伝票番号が無い場合は新規で自動採番する。
		if (!isModify && Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
			slipNo = getSlipNo(hdr.getKAI_CODE(), hdr.getUSR_ID(), hdr.getSWK_IRAI_DEP_CODE(), hdr.getSWK_SYS_KBN(),
				hdr.getSWK_DEN_DATE(), 1);

			if (slipNo.length() > 20) {
				// 生成した伝票番号の桁数が20桁より大きい場合は例外を発生させる
				throw new TException("W00159");
			}
		}
		hdr.setSWK_DEN_NO(slipNo);

		// 承認処理
		hdr.setSWK_SYO_EMP_CODE(null); // 承認者社員コード
		hdr.setSWK_SYO_DATE(null); // 承認日

		if (isModify) {
			// 入力日と起票部門、起票社員は元データの値を利用する。
			// 更新日は現在日時とし、更新回数を加算する。
			hdr.setINP_DATE(pastHdr.getINP_DATE());
			hdr.setUPD_DATE(Util.getCurrentDate());
			hdr.setSWK_IRAI_DEP_CODE(pastHdr.getSWK_IRAI_DEP_CODE());
			hdr.setSWK_IRAI_EMP_CODE(pastHdr.getSWK_IRAI_EMP_CODE());
			hdr.setSWK_IRAI_DATE(pastHdr.getSWK_IRAI_DATE());

			hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);
		} else {
			hdr.setSWK_IRAI_DATE(Util.getCurrentDate());// 起票日
			hdr.setINP_DATE(Util.getCurrentDate());// 入力日

			hdr.setUPD_DATE(null);
		}

		// 各計上データが会社を跨っているかチェック
		Set<String> transferCmpList = new HashSet<String>();
		transferCmpList.add(hdr.getKAI_CODE());

		// 会計年度取得
		int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

		// 会計月取得
		int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

		// 明細に伝票番号・行番号等を設定
		int gyoNum = 1;
		for (SWK_DTL dtl : dtlList) {
			dtl.setSWK_DEN_NO(slipNo);
			dtl.setSWK_GYO_NO(gyoNum);
			dtl.setSWK_NENDO(fiscalYear);
			dtl.setSWK_TUKIDO(fiscalMonth);
			if (isModify) {
				dtl.setINP_DATE(pastHdr.getINP_DATE());
				dtl.setUPD_DATE(Util.getCurrentDate());
			} else {
				dtl.setINP_DATE(Util.getCurrentDate());
				dtl.setUPD_DATE(null);
			}

			// 税込みの場合は金額から税金額を引く
			if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
				dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
				dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
			}

			String kaiCode = dtl.getKAI_CODE();
			String kkaiCode = dtl.getSWK_K_KAI_CODE();
			if (!kaiCode.equals(kkaiCode)) {
				transferCmpList.add(kkaiCode);
			}
			gyoNum++;
		}

		if (transferCmpList.size() <= 1) {
			
			// 相手先コードのセット
			SlipInputCommonFunc.setDtlOpponentCode(dtlList);
			
			// DBに登録
			arHdrDao.insert(hdr);
			for (SWK_DTL dtl : dtlList) {
				dtlDao.insert(dtl);
			}

			isChange = false;

		} else {
			// Cross-company AR slips are written by the AR-CompanyTransfer component, not by this
			// method.
			CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("AR-CompanyTransfer");
			compTransfer.transfer(hdr, dtlList);
			isChange = true;
		}

		// 消費税再集計
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		for (String kaiCode : transferCmpList) {
			taxLogic.insert(kaiCode, hdr.getSWK_DEN_DATE(), slipNo);
		}
	}

	/**
	 * 伝票番号を採番する。
	 * 
	 * @param companyCode 会社コード
	 * @param userCode ユーザーコード
	 * @param depCode 部門コード
	 * @param systemDivision システム区分
	 * @param slipDate 伝票日付
	 * @param increase 増分
	 * @return 伝票番号
	 */
	protected String getSlipNo(String companyCode, String userCode, String depCode, String systemDivision,
		Date slipDate, int increase) {
		// The date is passed to BizUtil as a year-month-day string; the insert methods always pass
		// an increase of 1.
		return BizUtil.getSlipNo(companyCode, userCode, depCode, systemDivision, DateUtil
			.toYMDString(slipDate), increase);
	}

	/**
	 * 対象の伝票を削除する
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 対象の伝票番号
	 */
	@Override
	public void deleteSlip(String kaiCode, String denNo) {
		// The public delete passes true, so the insertDelDtl log is written too, unlike the delete
		// done inside an edit.
		deleteSlip(kaiCode, denNo, true);
	}

	/**
	 * 対象の伝票を削除する
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 対象の伝票番号
	 * @param isInsertDelDtl 削除テーブル明細に登録するか
	 */
	protected void deleteSlip(String kaiCode, String denNo, Boolean isInsertDelDtl) {

		SlipHistoryLogic logic = (SlipHistoryLogic) container.getComponent("SlipHistoryLogic");

		// 伝票が跨っている場合、それら会社に対するログを削除テーブルに登録する。
		List<String> codeList = new LinkedList<String>();
		// The requested company comes first; getAllTukeCompany looks up by slip number alone, and
		// entries equal to kaiCode are skipped so the requested company is not added a second
		// time.
		codeList.add(kaiCode);
		List<SWK_DTL> compList = dtlDao.getAllTukeCompany(denNo);
		for (SWK_DTL entity : compList) {
			if (!kaiCode.equals(entity.getKAI_CODE())) {
				codeList.add(entity.getKAI_CODE());
			}
		}

		// The history calls get only the company and number, and they run before the deletes below
		// remove that pair's rows; moving the deletes first would leave those rows gone when the
		// history calls run.
		for (String compCode : codeList) {
			logic.insertApSwkDelHdr(compCode, denNo);
			logic.insertArSwkDelHdr(compCode, denNo);
			logic.insertGlSwkDelHdr(compCode, denNo);
			logic.insertSwkDelDtl(compCode, denNo);

			if (isInsertDelDtl) {
				logic.insertDelDtl(compCode, denNo);
			}

			// 保存済み伝票の削除
			apHdrDao.deleteByKaicodeDenno(compCode, denNo);
			arHdrDao.deleteByDenNo(compCode, denNo);
			glHdrDao.deleteByKaicodeDenno(compCode, denNo);
			dtlDao.deleteByKaicodeDenno(compCode, denNo);
		}
	}

	/**
	 * 指定の条件で一伝票を取得する。
	 */
	@Override
	public SlipData getGlSlip(SlipUnitParameter param) {
		// Headers come from the unit DAO filtered by param; with no header an empty SlipData is
		// returned and no detail query runs.
		List<GlHeaderData> list = glHdrUnitDao.getHdrList(param);
		SlipData slip = new SlipData();

		// 伝票が存在しない場合は空の伝票を返す。
		if (list.size() == 0) {
			return slip;
		}

		// The caller's param is changed here and keeps this ordering after the call; the detail
		// query reuses the same filter.
		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		for (DetailData dtl : dtlDataList) {
			slip.addDetail(dtl.toEntity());
		}
		// Only the first header is attached, while every detail the query returned is added,
		// whichever header it belongs to.
		slip.setHdr(list.get(0).toEntity());

		return slip;
	}

	/**
	 * 指定の条件で一伝票を取得する。
	 */
	@Override
	public SlipData getApSlip(SlipUnitParameter param) {
		// Same as getGlSlip, reading the AP header unit DAO.
		List<ApHeaderData> list = apHdrUnitDao.getHdrList(param);
		SlipData slip = new SlipData();

		// 伝票が存在しない場合は空の伝票を返す。
		if (list.size() == 0) {
			return slip;
		}

		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		for (DetailData dtl : dtlDataList) {
			slip.addDetail(dtl.toEntity());
		}
		slip.setHdr(list.get(0).toEntity());

		return slip;
	}

	/**
	 * 指定の条件で一伝票を取得する。
	 */
	@Override
	public SlipData getArSlip(SlipUnitParameter param) {
		// Same as getGlSlip, reading the AR header unit DAO.
		List<ArHeaderData> list = arHdrUnitDao.getHdrList(param);
		SlipData slip = new SlipData();

		// 伝票が存在しない場合は空の伝票を返す。
		if (list.size() == 0) {
			return slip;
		}

		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		for (DetailData dtl : dtlDataList) {
			slip.addDetail(dtl.toEntity());
		}
		slip.setHdr(list.get(0).toEntity());

		return slip;
	}

	/**
	 * 指定の条件で仕訳一覧を取得する。
	 */
	@Override
	public List<Journal> getJournalList(SlipUnitParameter param) {
		// Each JournalData row becomes one Journal entity, in the order the DAO returns them.
		List<JournalData> dtlDataList = jnlDao.getJournalList(param);
		List<Journal> dtlList = new ArrayList<Journal>();
		for (JournalData dtl : dtlDataList) {
			dtlList.add(dtl.toEntity());
		}
		return dtlList;
	}

	/**
	 * 指定の条件で全伝票を取得する。
	 */
	@Override
	public List<SlipData> getGlSlipList(SlipUnitParameter param) {
		// Headers and details are fetched in two queries with the same filter, then matched in
		// memory.
		List<SlipData> resList = new ArrayList<SlipData>();

		// ヘッダ
		List<GlHeaderData> list = glHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// 明細
		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		List<Detail> dtlList = new ArrayList<Detail>();
		for (DetailData dtl : dtlDataList) {
			dtlList.add(dtl.toEntity());
		}

		// Each header takes the details whose company and number match its own, e.g. headers
		// (A,1),(A,2) with details A1-1, A1-2, A2-1 give the first slip two rows and leave only
		// A2-1 for the second.
		for (GlHeaderData hdr : list) {
			SlipData slip = new SlipData();
			slip.setHdr(hdr.toEntity());
			List<Detail> removeList = new ArrayList<Detail>();
			for (Detail dtl : dtlList) {
				if (hdr.getKAI_CODE().equals(dtl.getSwkDtl().getKAI_CODE())
					&& hdr.getSWK_DEN_NO().equals(dtl.getSwkDtl().getSWK_DEN_NO())) {
					slip.addDetail(dtl);
					removeList.add(dtl);
				}
			}

			// useされたものは除去
			for (Detail delDtl : removeList) {
				// Taken details are removed so later headers scan fewer rows; details that match
				// no header end up in no slip.
				dtlList.remove(delDtl);
			}
			resList.add(slip);
		}
		return resList;
	}

	/**
	 * 指定の条件で全伝票を取得する。
	 */
	@Override
	public List<SlipData> getApSlipList(SlipUnitParameter param) {
		// Same grouping as getGlSlipList, reading the AP header unit DAO.
		List<SlipData> resList = new ArrayList<SlipData>();

		// ヘッダ
		List<ApHeaderData> list = apHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// 明細
		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		List<Detail> dtlList = new ArrayList<Detail>();
		for (DetailData dtl : dtlDataList) {
			dtlList.add(dtl.toEntity());
		}

		for (ApHeaderData hdr : list) {
			SlipData slip = new SlipData();
			slip.setHdr(hdr.toEntity());
			List<Detail> removeList = new ArrayList<Detail>();
			for (Detail dtl : dtlList) {
				if (hdr.getKAI_CODE().equals(dtl.getSwkDtl().getKAI_CODE())
					&& hdr.getSWK_DEN_NO().equals(dtl.getSwkDtl().getSWK_DEN_NO())) {
					slip.addDetail(dtl);
					removeList.add(dtl);
				}
			}

			// useされたものは除去
			for (Detail delDtl : removeList) {
				dtlList.remove(delDtl);
			}
			resList.add(slip);
		}
		return resList;
	}

	/**
	 * 指定の条件で全伝票を取得する。
	 */
	@Override
	public List<SlipData> getArSlipList(SlipUnitParameter param) {
		// Same grouping as getGlSlipList, reading the AR header unit DAO.
		List<SlipData> resList = new ArrayList<SlipData>();

		// ヘッダ
		List<ArHeaderData> list = arHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// 明細
		param.clearOrderBy();
		param.addOrderBy("swk.KAI_CODE");
		param.addOrderBy("swk.SWK_DEN_NO");
		param.addOrderBy("swk.SWK_GYO_NO");
		List<DetailData> dtlDataList = dtlUnitDao.getDetailList(param);
		List<Detail> dtlList = new ArrayList<Detail>();
		for (DetailData dtl : dtlDataList) {
			dtlList.add(dtl.toEntity());
		}

		for (ArHeaderData hdr : list) {
			SlipData slip = new SlipData();
			slip.setHdr(hdr.toEntity());
			List<Detail> removeList = new ArrayList<Detail>();
			for (Detail dtl : dtlList) {
				if (hdr.getKAI_CODE().equals(dtl.getSwkDtl().getKAI_CODE())
					&& hdr.getSWK_DEN_NO().equals(dtl.getSwkDtl().getSWK_DEN_NO())) {
					slip.addDetail(dtl);
					removeList.add(dtl);
				}
			}

			// useされたものは除去
			for (Detail delDtl : removeList) {
				dtlList.remove(delDtl);
			}
			resList.add(slip);
		}
		return resList;
	}

	@Override
	public List<GlHeader> getGlHeader(SlipUnitParameter param) {
		// Returns headers only, with no detail query.
		List<GlHeader> resList = new ArrayList<GlHeader>();

		// ヘッダ
		List<GlHeaderData> list = glHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// Each toEntity result is cast to GlHeader; any other runtime type throws
		// ClassCastException.
		for (GlHeaderData hdr : list) {
			// ヘッダエンティティを追加
			resList.add((GlHeader) hdr.toEntity());
		}
		return resList;
	}

	@Override
	public List<ApHeader> getApHeader(SlipUnitParameter param) {
		List<ApHeader> resList = new ArrayList<ApHeader>();

		// ヘッダ
		List<ApHeaderData> list = apHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// Each toEntity result is cast to ApHeader.
		for (ApHeaderData hdr : list) {
			// ヘッダエンティティを追加
			resList.add((ApHeader) hdr.toEntity());
		}
		return resList;
	}

	@Override
	public List<ArHeader> getArHeader(SlipUnitParameter param) {
		List<ArHeader> resList = new ArrayList<ArHeader>();

		// ヘッダ
		List<ArHeaderData> list = arHdrUnitDao.getHdrList(param);

		// 伝票が存在しない場合は空のリストを返す。
		if (list.size() == 0) {
			return resList;
		}

		// Each toEntity result is cast to ArHeader.
		for (ArHeaderData hdr : list) {
			// ヘッダエンティティを追加
			resList.add((ArHeader) hdr.toEntity());
		}
		return resList;
	}

	/**
	 * Each of the three header tables is checked on its own, so every one that has a row for the
	 * pair is set to SWK_SHR_KBN 1 and stamped with the program and user.
	 */
	@Override
	public void lockSlip(String kaiCode, String denNo, String usrCode, String prgID) {

		// APヘッダデータ
		AP_SWK_HDR apHdr = apHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(apHdr)) {
			apHdr.setSWK_SHR_KBN(1);
			apHdr.setPRG_ID(prgID);
			apHdr.setUSR_ID(usrCode);
			apHdrDao.update(apHdr);
		}

		// ARヘッダデータ
		AR_SWK_HDR arHdr = arHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(arHdr)) {
			arHdr.setSWK_SHR_KBN(1);
			arHdr.setPRG_ID(prgID);
			arHdr.setUSR_ID(usrCode);
			arHdrDao.update(arHdr);
		}

		// GLヘッダデータ
		GL_SWK_HDR glHdr = glHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(glHdr)) {
			glHdr.setSWK_SHR_KBN(1);
			glHdr.setPRG_ID(prgID);
			glHdr.setUSR_ID(usrCode);
			glHdrDao.update(glHdr);
		}
	}

	/**
	 * Resets SWK_SHR_KBN to 0 on every header table that has the pair, then also releases program
	 * and code locks, which lockSlip never sets.
	 */
	@Override
	public void unlockSlip(String kaiCode, String denNo, String usrCode, String prgID) {

		// APヘッダデータ
		AP_SWK_HDR apHdr = apHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(apHdr)) {
			apHdr.setSWK_SHR_KBN(0);
			apHdr.setPRG_ID(prgID);
			apHdr.setUSR_ID(usrCode);
			apHdrDao.update(apHdr);
		}

		// ARヘッダデータ
		AR_SWK_HDR arHdr = arHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(arHdr)) {
			arHdr.setSWK_SHR_KBN(0);
			arHdr.setPRG_ID(prgID);
			arHdr.setUSR_ID(usrCode);
			arHdrDao.update(arHdr);
		}

		// GLヘッダデータ
		GL_SWK_HDR glHdr = glHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode, denNo);
		if (!Util.isNullOrEmpty(glHdr)) {
			glHdr.setSWK_SHR_KBN(0);
			glHdr.setPRG_ID(prgID);
			glHdr.setUSR_ID(usrCode);
			glHdrDao.update(glHdr);
		}

		// プログラム排他とコード排他を解除する
		BizUtil.isProgramLockOff(kaiCode, "ARKES", prgID, usrCode);
		BizUtil.isProgramLockOff(kaiCode, "APKES", prgID, usrCode);
		BizUtil.isCodeLockOff(kaiCode, usrCode, prgID);
	}
}
