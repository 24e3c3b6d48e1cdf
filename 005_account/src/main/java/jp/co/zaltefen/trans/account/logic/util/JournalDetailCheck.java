/*
 * Validates journal detail rows against master data and collects the problems in one shared
 * SlipCheckErrDat held in the errDat field. getJournalDetailCheck runs two passes over the same
 * list. checkTerm confirms that each filled code exists in its master and is valid on the slip
 * date. checkDetail checks the basic required fields, then the fields that the chosen item,
 * sub-item or breakdown master marks as required. Both passes are switched on by the server
 * property trans.slip.term.check, skip auto-journal rows, and append localized messages to errDat,
 * while setErrDat keeps only the first error position. errDat must be supplied through
 * setErrDat(SlipCheckErrDat) before the list check; the single-row checkTerm creates its own.
 */
package jp.co.zaltefen.trans.account.logic.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.dao.TEK_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TEK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳明細確認チェック
 */
public class JournalDetailCheck {

	/** エラーデータ */
	protected SlipCheckErrDat errDat;

	/**
	 * 仕訳明細確認チェック
	 * 
	 * @param detailList
	 * @param langCode
	 * @return エラーオブジェクト
	 */
	public SlipCheckErrDat getJournalDetailCheck(List<Detail> detailList, String langCode) {

		// 入力チェック
		if (Util.isNullOrEmpty(detailList) || detailList.size() == 0) {
			// With no rows, the result is whatever object was set into errDat beforehand, with no
			// messages added by this call.
			return errDat;
		}

		// 伝票日付のチェック
		checkTerm(detailList, langCode);

		// 明細チェック
		checkDetail(detailList, langCode);

		// The order of the two passes decides the recorded error position. checkTerm runs first,
		// so its first error is the one setErrDat keeps, and errors from checkDetail only add
		// messages. Example: a department code missing from its master on row 4 and an empty
		// currency on row 1 leave row 4 with DEP_CODE as the position.
		return errDat;
	}

	/**
	 * 伝票日付のチェック
	 * 
	 * @param bean
	 * @param langCode
	 * @return エラーオブジェクト
	 */
	public SlipCheckErrDat checkTerm(SWK_DTL bean, String langCode) {
		// Each call replaces the shared errDat with a fresh object, so errors from earlier checks
		// on this instance are not carried into this result. Any later list check on this instance
		// writes into this new object.
		errDat = new SlipCheckErrDat();

		// 入力チェック
		if (Util.isNullOrEmpty(bean)) {
			// A null or empty bean returns the fresh, empty result without running any check.
			return errDat;
		}

		// Wraps the single row in a one-element Detail list so the list-based checkTerm can be
		// reused. That row is numbered 1 and also supplies the header company code, which is read
		// from the first element.
		List<Detail> list = new ArrayList<Detail>();
		Detail dtl = new Detail();
		dtl.setSwkDtl(bean);
		list.add(dtl);

		// 伝票日付のチェック
		checkTerm(list, langCode);

		// 各メッセージの先頭5文字を除去する
		List<String> errMsgList = new LinkedList<String>();
		// Only the term pass runs here, not checkDetail. If the property switch is off, the
		// message list stays empty and this loop does nothing.
		for (String msg : errDat.getErrMsgList()) {
			// Drops the first five characters of each message. A message shorter than five
			// characters would make substring throw StringIndexOutOfBoundsException.
			errMsgList.add(msg.substring(5));
		}
		// The trimmed copy replaces the message list; the error position recorded by setErrDat is
		// left unchanged.
		errDat.setErrMsgList(errMsgList);

		return errDat;
	}

	/**
	 * 伝票日付のチェック
	 * 
	 * @param detailList
	 * @param langCode
	 */
	protected void checkTerm(List<Detail> detailList, String langCode) {

		boolean isCheckTerm = false;
		try {
			// Any value other than exactly the lowercase string true, or any exception while
			// reading the property, leaves the check switched off, and the method returns without
			// touching errDat.
			isCheckTerm = "true".equals(ServerConfig.getProperty("trans.slip.term.check"));
		} catch (Exception e) {

			isCheckTerm = false;

		}

		if (!isCheckTerm) {

			return;

		}

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Currency, description, tax, employee, trading partner and the six management lookups use
		// this company code from the first row. The company, department, item, sub-item and
		// breakdown lookups use each row's own SWK_K_KAI_CODE instead. The first element must
		// carry a non-null SWK_DTL, because it is read before the per-row null check.
		String kaiCode = detailList.get(0).getSwkDtl().getKAI_CODE();
		// This word is appended to the company-defined item, sub-item, breakdown and management
		// names to build the field label shown in messages.
		String code = MessageUtil.getWord(langCode, "C00174");

		// 行制御用カウンター(メッセージ表示変数)
		int count = 0;

		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		// The company master is looked up once for the whole list and supplies the per-company
		// names used in message labels.
		CMP_MST mst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);

		// count is the 1-based position in detailList and is incremented before any skip, so
		// message row numbers follow list order even when rows are skipped. Example: if the second
		// row is an auto journal, the third row is still reported as row 3.
		for (Detail detail : detailList) {
			// カウントアップ
			count++;

			SWK_DTL swkData = detail.getSwkDtl();

			// 明細が無い場合、自動仕訳の場合、チェックを行わない
			if (Util.isNullOrEmpty(swkData) || swkData.getSWK_AUTO_KBN() == 1) {
				// Rows without SWK_DTL, or with SWK_AUTO_KBN equal to 1, get no messages and no
				// error position.
				continue;
			}

			// 変数定義
			// 伝票日付
			Date slipDate = swkData.getSWK_DEN_DATE();
			// 会社コード
			String kKaiCode = swkData.getSWK_K_KAI_CODE();
			// 部門コード
			String depCode = swkData.getSWK_DEP_CODE();
			// 科目コード
			String kmkCode = swkData.getSWK_KMK_CODE();
			// 補助コード
			String hkmCode = swkData.getSWK_HKM_CODE();
			// 内訳コード
			String ukmCode = swkData.getSWK_UKM_CODE();
			// 通貨コード
			String curCode = swkData.getSWK_CUR_CODE();
			// 摘要登録コード
			String tekCode = swkData.getSWK_GYO_TEK_CODE();
			// データ区分
			String dataKbn = swkData.getSWK_DATA_KBN();
			// 摘要種別
			int tekKbn = 1;
			// 税コード
			String zeiCode = swkData.getSWK_ZEI_CODE();
			// 管理項目
			String empCode = swkData.getSWK_EMP_CODE();
			String triCode = swkData.getSWK_TRI_CODE();
			String knrCode1 = swkData.getSWK_KNR_CODE_1();
			String knrCode2 = swkData.getSWK_KNR_CODE_2();
			String knrCode3 = swkData.getSWK_KNR_CODE_3();
			String knrCode4 = swkData.getSWK_KNR_CODE_4();
			String knrCode5 = swkData.getSWK_KNR_CODE_5();
			String knrCode6 = swkData.getSWK_KNR_CODE_6();

			// 会社
			if (!Util.isNullOrEmpty(kKaiCode)) {
				// Each filled code below goes through the same two steps. First, a lookup without
				// a date reports I00065 when the code is not found. Only if it is found, a lookup
				// tied to slipDate reports I00060 when it returns nothing. Blank codes are not
				// checked in this pass.
				ENV_MSTDao dao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
				ENV_MST envMst = dao.getENV_MSTByKaicode(kKaiCode);
				// 有効会社の検索
				if (envMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00570"), kKaiCode }));
					// The position is recorded only if no earlier error has been recorded; the
					// message is added in every case.
					setErrDat(SlipCheckErrDivision.K_KAI_CODE, count);

				} else {
					// 情報期間
					List<Object> list = dao.getEnvMstData(kKaiCode, slipDate);

					// A null or empty list means the company has no record valid on slipDate.
					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00570"), kKaiCode }));
						setErrDat(SlipCheckErrDivision.K_KAI_CODE, count);
					}
				}
			}

			// 部門
			if (!Util.isNullOrEmpty(depCode)) {
				// The department is looked up under the row's own company code kKaiCode, not the
				// header company code kaiCode.
				BMN_MSTDao dao = (BMN_MSTDao) container.getComponent(BMN_MSTDao.class);

				// 有効部門の検索
				BMN_MST bmnMst = dao.getBmnMstDataByKaiCodeDepCode(kKaiCode, depCode);

				if (bmnMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00571"), depCode }));
					setErrDat(SlipCheckErrDivision.DEP_CODE, count);

				} else {
					// 情報期間
					List list = dao.getDepDpkData(kKaiCode, depCode, slipDate);

					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00571"), depCode }));
						setErrDat(SlipCheckErrDivision.DEP_CODE, count);
					}
				}
			}

			// 科目
			if (!Util.isNullOrEmpty(kmkCode)) {
				KMK_MSTDao dao = (KMK_MSTDao) container.getComponent(KMK_MSTDao.class);

				// The same parameter object serves both lookups: first without a date to test
				// existence, then with setDateSlipDate added for the term check.
				AccountItemInputParameter para = new AccountItemInputParameter();
				para.setCompanyCode(kKaiCode);
				para.setItemCode(kmkCode);

				// 有効科目の検索
				KMK_MST kmkMst = dao.findByParameter(para);

				if (kmkMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getCMP_KMK_NAME() + code, kmkCode }));
					setErrDat(SlipCheckErrDivision.KMK_CODE, count);

				} else if (!Util.isNullOrEmpty(kmkMst.getKOTEI_DEP_CODE())
						&& !kmkMst.getKOTEI_DEP_CODE().equals(depCode)) {
					// A found item whose KOTEI_DEP_CODE is set and differs from the row's
					// department gets the same I00065 message and skips the term check. Example:
					// an item fixed to department 100 on a row with department 200 fails here.
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getCMP_KMK_NAME() + code, kmkCode }));
					setErrDat(SlipCheckErrDivision.KMK_CODE, count);
				} else {
					// Adding the slip date to the same parameter turns the second findByParameter
					// into the date-restricted lookup; null means the item is not valid on that
					// date.
					para.setDateSlipDate(slipDate);
					// 情報期間
					KMK_MST kmkMst2 = dao.findByParameter(para);

					if (kmkMst2 == null) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getCMP_KMK_NAME() + code, kmkCode }));
						setErrDat(SlipCheckErrDivision.KMK_CODE, count);
					}
				}

			}

			// 補助
			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode)) {
				// The sub-item is keyed by company, item and sub-item code, so it is checked only
				// when an item code is also present. It is checked even when the item itself
				// failed above.
				HKM_MSTDao dao = (HKM_MSTDao) container.getComponent(HKM_MSTDao.class);

				AccountItemInputParameter para = new AccountItemInputParameter();
				para.setCompanyCode(kKaiCode);
				para.setItemCode(kmkCode);
				para.setSubItemCode(hkmCode);

				// 有効補助の検索
				HKM_MST hkmMst = dao.findByParameter(para);
				if (hkmMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getCMP_HKM_NAME() + code, hkmCode }));
					setErrDat(SlipCheckErrDivision.HKM_CODE, count);

				} else {
					// 情報期間
					para.setDateSlipDate(slipDate);
					HKM_MST hkmMst2 = dao.findByParameter(para);

					if (hkmMst2 == null) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getCMP_HKM_NAME() + code, hkmCode }));
						setErrDat(SlipCheckErrDivision.HKM_CODE, count);
					}
				}
			}

			// 内訳
			if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode) && !Util.isNullOrEmpty(ukmCode)) {
				// The breakdown also needs item and sub-item codes and is keyed by all three plus
				// the row's company code.
				UKM_MSTDao dao = (UKM_MSTDao) container.getComponent(UKM_MSTDao.class);

				AccountItemInputParameter para = new AccountItemInputParameter();
				para.setCompanyCode(kKaiCode);
				para.setItemCode(kmkCode);
				para.setSubItemCode(hkmCode);
				para.setBreakDownItemCode(ukmCode);

				// 有効内訳の検索
				UKM_MST ukmMst = dao.findByParameter(para);

				if (ukmMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getCMP_UKM_NAME() + code, ukmCode }));
					setErrDat(SlipCheckErrDivision.UKM_CODE, count);

				} else {
					// 情報期間
					para.setDateSlipDate(slipDate);
					UKM_MST ukmMst2 = dao.findByParameter(para);

					if (ukmMst2 == null) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getCMP_UKM_NAME() + code, ukmCode }));
						setErrDat(SlipCheckErrDivision.UKM_CODE, count);
					}
				}
			}

			// 通貨
			if (!Util.isNullOrEmpty(curCode)) {
				// From here on, lookups use the header company code kaiCode rather than the row's
				// kKaiCode.
				CUR_MSTDao dao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);

				// 有効通貨の検索
				CUR_MST curMst = dao.getCUR_MST(kaiCode, curCode);
				if (curMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00665"), curCode }));
					setErrDat(SlipCheckErrDivision.CUR_CODE, count);

				} else {
					// 情報期間
					CUR_MST curMst2 = dao.searchCurMstInfo(kaiCode, curCode, slipDate);

					// The currency term check uses its own DAO method instead of a dated parameter
					// object; null means no valid record on slipDate.
					if (curMst2 == null) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00665"), curCode }));
						setErrDat(SlipCheckErrDivision.CUR_CODE, count);
					}
				}
			}

			// 摘要
			if (!Util.isNullOrEmpty(tekCode)) {
				// The description is looked up with its kind fixed at tekKbn 1 and the row's
				// SWK_DATA_KBN as part of the key, in both the existence and the term query.
				TEK_MSTDao dao = (TEK_MSTDao) container.getComponent(TEK_MSTDao.class);

				// 有効摘要の検索
				TEK_MST tekMst = dao.getTEK_MSTData(kaiCode, tekKbn, tekCode, dataKbn);
				if (tekMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00564"), tekCode }));
					setErrDat(SlipCheckErrDivision.TEK_CODE, count);

				} else {
					// 情報期間
					List<Object> list = dao.getTekMstData(kaiCode, tekCode, tekKbn, dataKbn, slipDate);

					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00564"), tekCode }));
						setErrDat(SlipCheckErrDivision.TEK_CODE, count);
					}
				}
			}

			// 税区分
			if (!Util.isNullOrEmpty(zeiCode)) {
				// The tax code follows the same existence-then-term pattern, with the term query
				// returning a list.
				SZEI_MSTDao dao = (SZEI_MSTDao) container.getComponent(SZEI_MSTDao.class);

				// 有効税コードの検索
				SZEI_MST szeiMst = dao.getSZEI_MSTByKaicodeSzeicode(kaiCode, zeiCode);
				if (szeiMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00573"), zeiCode }));
					setErrDat(SlipCheckErrDivision.ZEI_CODE, count);

				} else {
					// 情報期間
					List<Object> list = dao.getSzeiMstData(kaiCode, zeiCode, slipDate);

					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00573"), zeiCode }));
						setErrDat(SlipCheckErrDivision.ZEI_CODE, count);
					}
				}
			}

			// 従業員コード
			if (!Util.isNullOrEmpty(empCode)) {
				// Employee and trading-partner codes follow the same pattern, keyed by the header
				// company and the code.
				EMP_MSTDao dao = (EMP_MSTDao) container.getComponent(EMP_MSTDao.class);

				// 有効 従業員コードの検索
				EMP_MST empMst = dao.getEMP_MSTByKaicodeEmpcode(kaiCode, empCode);
				if (empMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00697"), empCode }));
					setErrDat(SlipCheckErrDivision.EMP_CODE, count);

				} else {
					// 情報期間
					List<Object> list = dao.getEmpMstData(kaiCode, empCode, slipDate);

					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00697"), empCode }));
						setErrDat(SlipCheckErrDivision.EMP_CODE, count);
					}
				}
			}

			// 取引先コード
			if (!Util.isNullOrEmpty(triCode)) {
				TRI_MSTDao dao = (TRI_MSTDao) container.getComponent(TRI_MSTDao.class);

				// 有効 取引先コードの検索
				TRI_MST triMst = dao.getTRI_MSTByKaicodeTricode(kaiCode, triCode);
				if (triMst == null) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, MessageUtil.getWord(langCode, "C00786"), triCode }));
					setErrDat(SlipCheckErrDivision.TRI_CODE, count);

				} else {
					// 情報期間
					List<Object> list = dao.getTriMstData(kaiCode, triCode, slipDate);

					if (list == null || list.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, MessageUtil.getWord(langCode, "C00786"), triCode }));
						setErrDat(SlipCheckErrDivision.TRI_CODE, count);
					}
				}
			}

			// 管理１
			if (!Util.isNullOrEmpty(knrCode1)) {
				// The management DAOs are fetched by component name rather than by class, so each
				// name has to match its registration in the container, or getComponent fails.
				KNR1_MSTDao dao = (KNR1_MSTDao) container.getComponent("KNR1_MSTDao");
				// The first query uses only company and code; an empty result means the code does
				// not exist for the header company.
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode1);
				// 有効管理１の検索データ
				List<KNR1_MST> list = dao.getKnr1MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_1() + code, knrCode1 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_1, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					// The second query reuses param with both start and end set to slipDate. This
					// single-day range serves as the term check used for the other masters.
					param.setEndDate(slipDate);
					List<KNR1_MST> list2 = dao.getKnr1MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_1() + code, knrCode1 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_1, count);
					}
				}
			}

			// 管理２
			if (!Util.isNullOrEmpty(knrCode2)) {
				// This is the same two-step check as management 1, applied to the second
				// management master with its label KNR_NAME_2.
				KNR2_MSTDao dao = (KNR2_MSTDao) container.getComponent("KNR2_MSTDao");
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode2);
				// 有効管理２の検索データ
				List<KNR2_MST> list = dao.getKnr2MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_2() + code, knrCode2 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_2, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					param.setEndDate(slipDate);
					List<KNR2_MST> list2 = dao.getKnr2MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_2() + code, knrCode2 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_2, count);
					}
				}
			}

			// 管理３
			if (!Util.isNullOrEmpty(knrCode3)) {
				// This is the same two-step check, applied to the third management master with its
				// label KNR_NAME_3.
				KNR3_MSTDao dao = (KNR3_MSTDao) container.getComponent("KNR3_MSTDao");
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode3);
				// 有効管理３の検索データ
				List<KNR3_MST> list = dao.getKnr3MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_3() + code, knrCode3 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_3, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					param.setEndDate(slipDate);
					List<KNR3_MST> list2 = dao.getKnr3MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_3() + code, knrCode3 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_3, count);
					}
				}
			}

			// 管理４
			if (!Util.isNullOrEmpty(knrCode4)) {
				// This is the same two-step check, applied to the fourth management master with
				// its label KNR_NAME_4.
				KNR4_MSTDao dao = (KNR4_MSTDao) container.getComponent("KNR4_MSTDao");
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode4);
				// 有効管理４の検索データ
				List<KNR4_MST> list = dao.getKnr4MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_4() + code, knrCode4 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_4, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					param.setEndDate(slipDate);
					List<KNR4_MST> list2 = dao.getKnr4MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_4() + code, knrCode4 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_4, count);
					}
				}
			}

			// 管理５
			if (!Util.isNullOrEmpty(knrCode5)) {
				// This is the same two-step check, applied to the fifth management master with its
				// label KNR_NAME_5.
				KNR5_MSTDao dao = (KNR5_MSTDao) container.getComponent("KNR5_MSTDao");
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode5);
				// 有効管理５の検索データ
				List<KNR5_MST> list = dao.getKnr5MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_5() + code, knrCode5 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_5, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					param.setEndDate(slipDate);
					List<KNR5_MST> list2 = dao.getKnr5MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_5() + code, knrCode5 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_5, count);
					}
				}
			}

			// 管理６
			if (!Util.isNullOrEmpty(knrCode6)) {
				// This is the same two-step check, applied to the sixth management master with its
				// label KNR_NAME_6.
				KNR6_MSTDao dao = (KNR6_MSTDao) container.getComponent("KNR6_MSTDao");
				KnrMstParam param = new KnrMstParam();
				param.setKaiCode(kaiCode);
				param.setKnrCode(knrCode6);
				// 有効管理６の検索データ
				List<KNR6_MST> list = dao.getKnr6MstData(param);
				if (list == null || list.size() == 0) {
					errDat.getErrMsgList().add(
							MessageUtil.convertMessage(langCode, "I00065",
									new Object[] { count, mst.getKNR_NAME_6() + code, knrCode6 }));

					setErrDat(SlipCheckErrDivision.KNR_CODE_6, count);

				} else {
					// 情報期間
					param.setStrDate(slipDate);
					param.setEndDate(slipDate);
					List<KNR6_MST> list2 = dao.getKnr6MstData(param);

					if (list2 == null || list2.size() == 0) {
						errDat.getErrMsgList().add(
								MessageUtil.convertMessage(langCode, "I00060",
										new Object[] { count, mst.getKNR_NAME_6() + code, knrCode6 }));
						setErrDat(SlipCheckErrDivision.KNR_CODE_6, count);
					}
				}
			}
		}
	}

	/**
	 * 仕訳明細の必須チェック
	 * 
	 * @param detailList
	 * @param langCode
	 */
	protected void checkDetail(List<Detail> detailList, String langCode) {

		boolean isCheckDetail = false;
		try {
			// This reads the same property as checkTerm, so one setting enables or disables both
			// passes. A read failure counts as disabled.
			isCheckDetail = "true".equals(ServerConfig.getProperty("trans.slip.term.check"));
		} catch (Exception e) {

			isCheckDetail = false;

		}

		if (!isCheckDetail) {

			return;

		}

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 会社コード
		String kaiCode = detailList.get(0).getSwkDtl().getKAI_CODE();

		// Required-field messages pass one string to I00002, made of the row number, the word
		// C04288 and the field label, joined by spaces.
		String code = MessageUtil.getWord(langCode, "C00174");

		// 行数
		String line = MessageUtil.getWord(langCode, "C04288");

		// 行制御用カウンター(メッセージ表示変数)
		int count = 0;

		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		// The company master supplies the custom field names and, in the multi-currency check, the
		// company's own currency code CUR_CODE.
		CMP_MST mst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);

		// count numbers rows exactly as in checkTerm, so both passes report the same row with the
		// same number.
		for (Detail detail : detailList) {
			// カウントアップ
			count++;

			SWK_DTL swkData = detail.getSwkDtl();

			// 明細が無い場合、自動仕訳の場合、チェックを行わない
			if (Util.isNullOrEmpty(swkData) || swkData.getSWK_AUTO_KBN() == 1) {
				continue;
			}

			// 変数定義
			// 会社コード
			String kKaiCode = swkData.getSWK_K_KAI_CODE();
			// 部門コード
			String depCode = swkData.getSWK_DEP_CODE();
			// 科目コード
			String kmkCode = swkData.getSWK_KMK_CODE();
			// 補助コード
			String hkmCode = swkData.getSWK_HKM_CODE();
			// 内訳コード
			String ukmCode = swkData.getSWK_UKM_CODE();
			// 通貨コード
			String curCode = swkData.getSWK_CUR_CODE();
			// 税コード
			String zeiCode = swkData.getSWK_ZEI_CODE();
			// 管理項目
			String empCode = swkData.getSWK_EMP_CODE();
			String triCode = swkData.getSWK_TRI_CODE();
			String knrCode1 = swkData.getSWK_KNR_CODE_1();
			String knrCode2 = swkData.getSWK_KNR_CODE_2();
			String knrCode3 = swkData.getSWK_KNR_CODE_3();
			String knrCode4 = swkData.getSWK_KNR_CODE_4();
			String knrCode5 = swkData.getSWK_KNR_CODE_5();
			String knrCode6 = swkData.getSWK_KNR_CODE_6();
			// 通貨レート
			BigDecimal curRate = swkData.getSWK_CUR_RATE();
			// 基軸通貨額
			BigDecimal kin = swkData.getSWK_KIN();
			// HAS_DATE
			Date hasDate = swkData.getHAS_DATE();

			// 科目マスタ
			KMK_MST kmkMst = null;
			// 補助マスタ
			HKM_MST hkmMst = null;
			// 内訳マスタ
			UKM_MST ukmMst = null;

			// Item, sub-item and breakdown masters are fetched without a date, and only when the
			// row's own company code is present. With a blank company all three stay null, itemFlg
			// stays empty, and the flag-driven checks are skipped.
			if (!Util.isNullOrEmpty(kKaiCode)) {
				// 科目コードがあれば、科目マスタを取得する
				if (!Util.isNullOrEmpty(kmkCode)) {
					KMK_MSTDao dao = (KMK_MSTDao) container.getComponent(KMK_MSTDao.class);

					AccountItemInputParameter para = new AccountItemInputParameter();
					para.setCompanyCode(kKaiCode);
					para.setItemCode(kmkCode);
					// kmkMst is null when the item code is blank or not found. The sub-item and
					// breakdown lookups run regardless of that result.
					kmkMst = dao.findByParameter(para);
				}

				// 補助コードがあれば、補助マスタを取得する
				if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode)) {
					HKM_MSTDao dao = (HKM_MSTDao) container.getComponent(HKM_MSTDao.class);

					AccountItemInputParameter para = new AccountItemInputParameter();
					para.setCompanyCode(kKaiCode);
					para.setItemCode(kmkCode);
					para.setSubItemCode(hkmCode);

					hkmMst = dao.findByParameter(para);
				}

				// 内訳コードがあれば、内訳マスタを取得する
				if (!Util.isNullOrEmpty(kmkCode) && !Util.isNullOrEmpty(hkmCode) && !Util.isNullOrEmpty(ukmCode)) {
					UKM_MSTDao dao = (UKM_MSTDao) container.getComponent(UKM_MSTDao.class);

					AccountItemInputParameter para = new AccountItemInputParameter();
					para.setCompanyCode(kKaiCode);
					para.setItemCode(kmkCode);
					para.setSubItemCode(hkmCode);
					para.setBreakDownItemCode(ukmCode);

					ukmMst = dao.findByParameter(para);
				}
			}

			// フラッグ取得元マスタの判定（0:科目 1:補助 2:内訳）
			String itemFlg = "";
			// itemFlg picks the master whose flags govern the row: 0 for item, 1 for sub-item, 2
			// for breakdown. With all three masters found, HKM_KBN 0 selects the item, HKM_KBN 1
			// with UKM_KBN 0 selects the sub-item, and every other combination selects the
			// breakdown. Example: HKM_KBN 1 with UKM_KBN 1 gives 2. When kmkMst is null, no branch
			// matches and itemFlg stays empty.
			if (kmkMst != null && hkmMst != null && ukmMst != null) {
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				} else if (kmkMst.getHKM_KBN() == 1 && hkmMst.getUKM_KBN() == 0) {
					itemFlg = "1";
				} else {
					itemFlg = "2";
				}

			} else if (kmkMst != null && hkmMst == null) {
				// Only the item was found: its flags apply when HKM_KBN is 0; otherwise itemFlg
				// stays empty.
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				}

			} else if (kmkMst != null && hkmMst != null && ukmMst == null) {
				// Item and sub-item were found but no breakdown. There is no fallback to 2 here,
				// so HKM_KBN 1 with UKM_KBN 1, or any other HKM_KBN value, leaves itemFlg empty.
				if (kmkMst.getHKM_KBN() == 0) {
					itemFlg = "0";
				} else if (kmkMst.getHKM_KBN() == 1 && hkmMst.getUKM_KBN() == 0) {
					itemFlg = "1";
				}
			}

			// 各種フラッグ
			// 値初期化
			int hasFlg = 0; // HAS_DATE必須フラッグ
			// Every flag defaults to 0, which demands nothing, so a flag takes effect only when
			// one of the blocks below copies it from the chosen master.
			int mcrFlg = 0; // 多通貨フラッグ
			int uriZeiFlg = 0; // 売上課税フラッグ
			int sirZeiFlg = 0; // 仕入課税フラッグ
			int triCodeFlg = 0; // 取引先コードフラッグ
			int empCodeFlg = 0; // 従業員フラッグ
			int knr1Flg = 0; // 管理１フラッグ
			int knr2Flg = 0; // 管理２フラッグ
			int knr3Flg = 0; // 管理３フラッグ
			int knr4Flg = 0; // 管理４フラッグ
			int knr5Flg = 0; // 管理５フラッグ
			int knr6Flg = 0; // 管理６フラッグ

			if (itemFlg.equals("0")) {
				// itemFlg 0 is set only when kmkMst is non-null, so these getters never see a null
				// master.
				hasFlg = kmkMst.getHAS_FLG(); // HAS_DATE必須フラッグ
				mcrFlg = kmkMst.getMCR_FLG(); // 多通貨フラッグ
				uriZeiFlg = kmkMst.getURI_ZEI_FLG(); // 売上課税フラッグ
				sirZeiFlg = kmkMst.getSIR_ZEI_FLG(); // 仕入課税フラッグ
				triCodeFlg = kmkMst.getTRI_CODE_FLG(); // 取引先コードフラッグ
				empCodeFlg = kmkMst.getEMP_CODE_FLG(); // 従業員フラッグ
				knr1Flg = kmkMst.getKNR_FLG_1(); // 管理１フラッグ
				knr2Flg = kmkMst.getKNR_FLG_2(); // 管理２フラッグ
				knr3Flg = kmkMst.getKNR_FLG_3(); // 管理３フラッグ
				knr4Flg = kmkMst.getKNR_FLG_4(); // 管理４フラッグ
				knr5Flg = kmkMst.getKNR_FLG_5(); // 管理５フラッグ
				knr6Flg = kmkMst.getKNR_FLG_6(); // 管理６フラッグ
			}

			if (itemFlg.equals("1")) {
				// itemFlg 1 is set only when hkmMst is non-null, so the sub-item flags are read
				// from an existing master.
				hasFlg = hkmMst.getHAS_FLG(); // HAS_DATE必須フラッグ
				mcrFlg = hkmMst.getMCR_FLG(); // 多通貨フラッグ
				uriZeiFlg = hkmMst.getURI_ZEI_FLG(); // 売上課税フラッグ
				sirZeiFlg = hkmMst.getSIR_ZEI_FLG(); // 仕入課税フラッグ
				triCodeFlg = hkmMst.getTRI_CODE_FLG(); // 取引先コードフラッグ
				empCodeFlg = hkmMst.getEMP_CODE_FLG(); // 従業員フラッグ
				knr1Flg = hkmMst.getKNR_FLG_1(); // 管理１フラッグ
				knr2Flg = hkmMst.getKNR_FLG_2(); // 管理２フラッグ
				knr3Flg = hkmMst.getKNR_FLG_3(); // 管理３フラッグ
				knr4Flg = hkmMst.getKNR_FLG_4(); // 管理４フラッグ
				knr5Flg = hkmMst.getKNR_FLG_5(); // 管理５フラッグ
				knr6Flg = hkmMst.getKNR_FLG_6(); // 管理６フラッグ
			}

			if (itemFlg.equals("2")) {
				// itemFlg 2 is set only in the branch where all three masters were found.
				hasFlg = ukmMst.getHAS_FLG(); // HAS_DATE必須フラッグ
				mcrFlg = ukmMst.getMCR_FLG(); // 多通貨フラッグ
				uriZeiFlg = ukmMst.getURI_ZEI_FLG(); // 売上課税フラッグ
				sirZeiFlg = ukmMst.getSIR_ZEI_FLG(); // 仕入課税フラッグ
				triCodeFlg = ukmMst.getTRI_CODE_FLG(); // 取引先コードフラッグ
				empCodeFlg = ukmMst.getEMP_CODE_FLG(); // 従業員フラッグ
				knr1Flg = ukmMst.getKNR_FLG_1(); // 管理１フラッグ
				knr2Flg = ukmMst.getKNR_FLG_2(); // 管理２フラッグ
				knr3Flg = ukmMst.getKNR_FLG_3(); // 管理３フラッグ
				knr4Flg = ukmMst.getKNR_FLG_4(); // 管理４フラッグ
				knr5Flg = ukmMst.getKNR_FLG_5(); // 管理５フラッグ
				knr6Flg = ukmMst.getKNR_FLG_6(); // 管理６フラッグ
			}

			// 会社コードのチェック
			if (Util.isNullOrEmpty(kKaiCode)) {

				// The checks from here through the base amount run whether or not a flag master
				// was found. Example argument: the text 3, the line word and the company label,
				// joined by spaces.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00570") }));
				setErrDat(SlipCheckErrDivision.K_KAI_CODE, count);
			}

			// 部門コードのチェック
			if (Util.isNullOrEmpty(depCode)) {

				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00571") }));
				setErrDat(SlipCheckErrDivision.DEP_CODE, count);
			}

			// 科目コードのチェック
			if (Util.isNullOrEmpty(kmkCode)) {

				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getCMP_KMK_NAME() + code }));
				setErrDat(SlipCheckErrDivision.KMK_CODE, count);
			}

			// 補助コードのチェック
			if (kmkMst != null && kmkMst.getHKM_KBN() == 1 && Util.isNullOrEmpty(hkmCode)) {
				// A sub-item code is required only when the item master was found and its HKM_KBN
				// is 1. A blank or unknown item skips this check.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getCMP_HKM_NAME() + code }));
				setErrDat(SlipCheckErrDivision.HKM_CODE, count);
			}

			// 内訳コードのチェック
			if (hkmMst != null && hkmMst.getUKM_KBN() == 1 && Util.isNullOrEmpty(ukmCode)) {
				// A breakdown code is required only when the found sub-item master has UKM_KBN 1.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getCMP_UKM_NAME() + code }));
				setErrDat(SlipCheckErrDivision.UKM_CODE, count);
			}

			// 通貨コードのチェック
			if (Util.isNullOrEmpty(curCode)) {
				// An empty currency is reported here only, because the later multi-currency check
				// requires a filled code.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00665") }));
				setErrDat(SlipCheckErrDivision.CUR_CODE, count);
			}

			// 通貨レートのチェック
			if (curRate == null || curRate.compareTo(BigDecimal.ZERO) == 0) {
				// compareTo treats 0 and 0.00 alike, so any zero-valued rate fails while a
				// negative rate passes.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00556") }));
				setErrDat(SlipCheckErrDivision.RATE, count);
			}

			// 基軸通貨額のチェック
			if (kin == null || kin.compareTo(BigDecimal.ZERO) == 0) {
				// The same zero test applies to the base amount: null or any zero scale fails, and
				// negative amounts pass.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00576") }));
				setErrDat(SlipCheckErrDivision.BASE_AMOUNT, count);
			}

			// フラッグ取得元マスタが決まらない場合、以降のチェックを行わない
			if (Util.isNullOrEmpty(itemFlg)) {
				// Without a flag master, the remaining requirements cannot be determined, so the
				// row stops here after the basic checks.
				continue;
			}

			if (hasFlg == 1 && Util.isNullOrEmpty(hasDate)) {
				// hasFlg 1 makes HAS_DATE required for the row.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00431") }));
				setErrDat(SlipCheckErrDivision.HAS_DATE, count);
			}

			// 通貨コード
			if (mcrFlg == 0 && !Util.isNullOrEmpty(curCode) && !curCode.equals(mst.getCUR_CODE())) {
				// mcrFlg 0 allows only the company currency. A filled currency code that differs
				// from the company master's CUR_CODE is reported with I00062, whose only argument
				// is the row number.
				errDat.getErrMsgList().add(MessageUtil.convertMessage(langCode, "I00062", new Object[] { count }));
				setErrDat(SlipCheckErrDivision.CUR_CODE, count);

			}

			// 税区分コード
			if ((uriZeiFlg == 1 || sirZeiFlg == 1) && Util.isNullOrEmpty(zeiCode)) {
				// The tax code is required when either the sales or the purchase tax flag is 1.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00573") }));
				setErrDat(SlipCheckErrDivision.ZEI_CODE, count);
			}

			// 取引先コード
			if (triCodeFlg != 0 && Util.isNullOrEmpty(triCode)) {
				// Unlike the other flags, which must equal 1, any non-zero trading-partner flag
				// makes the code required. Example: a flag of 2 also requires a trading-partner
				// code.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00786") }));
				setErrDat(SlipCheckErrDivision.TRI_CODE, count);
			}

			// 従業員
			if (empCodeFlg == 1 && Util.isNullOrEmpty(empCode)) {
				// An employee flag of 1 makes the employee code required.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + MessageUtil.getWord(langCode, "C00697") }));
				setErrDat(SlipCheckErrDivision.EMP_CODE, count);
			}

			// 管理１
			if (knr1Flg == 1 && Util.isNullOrEmpty(knrCode1)) {
				// Management flags require their code only at exactly 1, and the label comes from
				// the company-defined name plus the code word.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_1() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_1, count);
			}

			// 管理２
			if (knr2Flg == 1 && Util.isNullOrEmpty(knrCode2)) {
				// This is the same rule for management 2 with label KNR_NAME_2.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_2() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_2, count);
			}

			// 管理コード３
			if (knr3Flg == 1 && Util.isNullOrEmpty(knrCode3)) {
				// This is the same rule for management 3 with label KNR_NAME_3.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_3() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_3, count);
			}

			// 管理コード４
			if (knr4Flg == 1 && Util.isNullOrEmpty(knrCode4)) {
				// This is the same rule for management 4 with label KNR_NAME_4.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_4() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_4, count);
			}

			// 管理コード５
			if (knr5Flg == 1 && Util.isNullOrEmpty(knrCode5)) {
				// This is the same rule for management 5 with label KNR_NAME_5.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_5() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_5, count);
			}

			// 管理コード６
			if (knr6Flg == 1 && Util.isNullOrEmpty(knrCode6)) {
				// This is the same rule for management 6 with label KNR_NAME_6.
				errDat.getErrMsgList().add(
						MessageUtil.convertMessage(langCode, "I00002", new String[] {
								count + " " + line + " " + mst.getKNR_NAME_6() + code }));
				setErrDat(SlipCheckErrDivision.KNR_CODE_6, count);
			}
		}
	}

	/**
	 * エラー情報を設定
	 * 
	 * @param div
	 * @param errRowCnt
	 */
	protected void setErrDat(SlipCheckErrDivision div, int errRowCnt) {
		// 初めてエラーの場合にのみ受付
		if (errDat.isAdd()) {
			// Only the first error is recorded. Once isAdd is true, later errors still add
			// messages but never move the reported row or item division. Example: errors on row 2,
			// then row 5, leave errRowCnt at 2.
			return;
		}

		// errRange is set to 1 together with the item division and the 1-based row of the first
		// error.
		errDat.setErrRange(1);
		errDat.setErrItmeDiv(div);
		errDat.setErrRowCnt(errRowCnt);
		// Nothing in this class clears the add mark, so a SlipCheckErrDat reused across calls
		// keeps its first recorded position.
		errDat.setAdd(true);
	}

	/**
	 * @param errDat errDat
	 */
	public void setErrDat(SlipCheckErrDat errDat) {
		// When the checks are enabled and rows are present, this must receive a non-null object
		// before getJournalDetailCheck, because both list passes write into errDat without
		// creating it.
		this.errDat = errDat;
	}

}
