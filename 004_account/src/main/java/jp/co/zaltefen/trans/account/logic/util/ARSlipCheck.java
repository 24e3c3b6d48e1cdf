/*
 * Checks the header of an imported AR slip against master data, recording problems instead of
 * throwing. checkHeader copies header fields into a CheckParameter through getParameter, runs the
 * inherited base header check, then checks the EMP, TRI, SEI and CBK codes in turn. Each non-blank
 * code gets two checks: whether it exists for the company, then whether it is valid on the slip
 * date. Every failure adds a localized message to the inherited errDat list and marks the matching
 * SlipCheckErrDivision through setErrDat.
 */
package jp.co.zaltefen.trans.account.logic.util;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.dao.AR_SEI_MSTDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.ArSeiMstParameter;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売掛金に関する項目のチェック
 */
public class ARSlipCheck extends GLSlipCheck {

	/**
	 * 売掛金伝票情報からヘッダ情報にマスタ存在チェック
	 * 
	 * @param slip 取込伝票情報
	 * @param lang 言語
	 */
	public void checkHeader(SlipData slip, String lang) {
		// Nothing is checked when the slip has no AR header. The guard must come first because
		// getParameter reads every value through getArHdr().
		if (Util.isNullOrEmpty(slip.getArHdr())) {
			return;
		}

		// The Seasar singleton container is fetched once and supplies each DAO used below.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// パラメータ設定
		CheckParameter para = getParameter(slip);

		// 請求区分
		String wordC00174 = MessageUtil.getWord(lang, "C00174");

		// ベースヘッダにマスタ存在チェック
		checkBaseHeaderData(para, lang);

		// A blank EMP code is skipped rather than reported, so a missing code is not an error at
		// this step.
		if (Util.isNullOrEmpty(para.getEmpCode())) {
			// 社員No.
		} else {

			EMP_MSTDao dao = (EMP_MSTDao) container.getComponent(EMP_MSTDao.class);
			// マスタ存在チェック(管理コードor会計基準)

			EMP_MST ret = dao.getEMP_MSTByKaicodeEmpcode(para.getKaiCode(), para.getEmpCode());

			// A null result means the code is not in the master for this company, giving I00066.
			// The slip-date lookup runs only when the code exists, so a code gets at most one of
			// the two messages.
			if (ret == null) {
				// I00066=コードマスタに {0}{1} は存在しません。
				errDat.getErrMsgList().add(
					MessageUtil.convertMessage(lang, "I00066", MessageUtil.getWord(lang, "C00697"), para.getEmpCode()));
				// エラー区分設定
				setErrDat(SlipCheckErrDivision.EMP_CODE);
			} else {
				// 存在しているので次へ

				List list = dao.getEmpMstData(para.getKaiCode(), para.getEmpCode(), para.getSlipDate());

				// The code exists but no row matches the slip date, so it is reported as invalid
				// (I00061) rather than missing.
				if (list == null || list.size() == 0) {
					// I00061=無効な{0}です。[{1}]
					errDat.getErrMsgList().add(
						MessageUtil.convertMessage(lang, "I00061", MessageUtil.getWord(lang, "C00697"), para
							.getEmpCode()));
					// エラー区分設定
					setErrDat(SlipCheckErrDivision.EMP_CODE);
				}

			}

		}

		// The TRI code follows the same skip-if-blank, exists-then-valid-on-date pattern as the
		// EMP code.
		if (Util.isNullOrEmpty(para.getTriCode())) {
			// 取引No.
		} else {
			TRI_MSTDao dao = (TRI_MSTDao) container.getComponent(TRI_MSTDao.class);
			// マスタ存在チェック(管理コードor会計基準)

			TRI_MST ret = dao.getTRI_MSTByKaicodeTricode(para.getKaiCode(), para.getTriCode());

			if (ret == null) {
				// I00066=コードマスタに {0}{1} は存在しません。
				errDat.getErrMsgList().add(
					MessageUtil.convertMessage(lang, "I00066", MessageUtil.getWord(lang, "C00786"), para.getTriCode()));
				// エラー区分設定
				setErrDat(SlipCheckErrDivision.TRI_CODE);
			} else {
				// 存在しているので次へ

				List list = dao.getTriMstData(para.getKaiCode(), para.getTriCode(), para.getSlipDate());

				if (list == null || list.size() == 0) {
					// I00061=無効な{0}です。[{1}]
					errDat.getErrMsgList().add(
						MessageUtil.convertMessage(lang, "I00061", MessageUtil.getWord(lang, "C00786"), para
							.getTriCode()));
					// エラー区分設定
					setErrDat(SlipCheckErrDivision.TRI_CODE);
				}

			}

		}

		if (Util.isNullOrEmpty(para.getSeiCode())) {
			// 請求区分
		} else {
			// 存在チェック
			AR_SEI_MSTDao dao = (AR_SEI_MSTDao) container.getComponent(AR_SEI_MSTDao.class);
			// マスタ存在チェック(会計帳簿コードあり)
			ArSeiMstParameter arSeiPara = new ArSeiMstParameter();
			// One ArSeiMstParameter is reused for both queries. The first query has only the
			// company and SEI codes, and the second adds the slip date, so one DAO method serves
			// both checks.
			List<AR_SEI_MSTDto> list = null;
			// 会社コード

			arSeiPara.setKaiCode(para.getKaiCode());
			// 請求区分コード
			arSeiPara.setSeiKbnCode(para.getSeiCode());

			// No term basis date is set yet, so an empty result here means the code does not exist
			// at all.
			list = dao.getArSeiMstList(arSeiPara);

			// The message label joins two looked-up words, C10092 followed by C00174.
			if (list == null || list.size() == 0) {
				// I00066 コードマスタに {0}{1} は存在しません。
				errDat.getErrMsgList().add(
					MessageUtil.convertMessage(lang, "I00066", MessageUtil.getWord(lang, "C10092") + wordC00174,
						para.getSeiCode()));
				// エラー区分設定
				setErrDat(SlipCheckErrDivision.SEI_KBN);
			} else {
				// 存在しているので次へ
				// 期間基準日設定
				arSeiPara.setTermBasisDate(para.getSlipDate());
				// The same query runs again with the date filter set. Setting the date before the
				// first query would report an out-of-term code as nonexistent.
				list = dao.getArSeiMstList(arSeiPara);

				if (list == null || list.size() == 0) {
					// I00061=無効な{0}です。[{1}]
					errDat.getErrMsgList().add(
						MessageUtil.convertMessage(lang, "I00061", MessageUtil.getWord(lang, "C10092") + wordC00174,
							para.getSeiCode()));
					// エラー区分設定
					setErrDat(SlipCheckErrDivision.SEI_KBN);
				}

			}

		}

		if (Util.isNullOrEmpty(para.getCbkCode())) {
			// 回収先コード
		} else {

			// The CBK code is checked by company and code first, then against the slip date.
			AP_CBK_MSTDao dao = (AP_CBK_MSTDao) container.getComponent(AP_CBK_MSTDao.class);

			// マスタ存在チェック(会計帳簿コードあり)
			AP_CBK_MST ret = dao.getAP_CBK_MSTByKaicodecbkcbkcode(para.getKaiCode(), para.getCbkCode());

			if (ret == null) {
				// I00066=コードマスタに {0}{1} は存在しません。
				errDat.getErrMsgList().add(
					MessageUtil.convertMessage(lang, "I00066", MessageUtil.getWord(lang, "C01879"), para.getCbkCode()));
				// エラー区分設定
				setErrDat(SlipCheckErrDivision.CBK_CODE);
			} else {
				// 存在しているので次へ

				List list = dao.getCbkMstData(para.getKaiCode(), para.getCbkCode(), para.getSlipDate());

				if (list == null || list.size() == 0) {
					// I00061=無効な{0}です。[{1}]
					errDat.getErrMsgList().add(
						MessageUtil.convertMessage(lang, "I00061", MessageUtil.getWord(lang, "C01879"), para
							.getCbkCode()));

					// エラー区分設定
					setErrDat(SlipCheckErrDivision.CBK_CODE);
				}
			}
		}
	}

	/**
	 * パラメータ設定
	 * 
	 * @param slip
	 * @return CheckParameter
	 */
	public CheckParameter getParameter(SlipData slip) {
		// Every value comes from slip.getArHdr().getHdr(), so the caller must ensure the AR header
		// is present, as checkHeader does. TekKbn is fixed at 0 because the header carries no
		// description.
		CheckParameter para = new CheckParameter();

		// 会社コード
		para.setKaiCode(slip.getArHdr().getHdr().getKAI_CODE());

		// 伝票登録日付
		para.setSlipDate(slip.getArHdr().getHdr().getSWK_DEN_DATE());

		// 部門コード
		para.setDepCode(slip.getArHdr().getHdr().getSWK_DEP_CODE());

		// 科目コード
		para.setKmkCode(slip.getArHdr().getHdr().getSWK_KMK_CODE());

		// 補助科目コード
		para.setHkmCode(slip.getArHdr().getHdr().getSWK_HKM_CODE());

		// 内訳科目コード
		para.setUkmCode(slip.getArHdr().getHdr().getSWK_UKM_CODE());

		// 通貨コード
		para.setCurCode(slip.getArHdr().getHdr().getSWK_CUR_CODE());

		// 摘要コード
		para.setTekCode(slip.getArHdr().getHdr().getSWK_TEK_CODE());

		// データ区分
		para.setDataKbn(slip.getArHdr().getHdr().getSWK_DATA_KBN());

		// 摘要区分 Headerに摘要は入っていないので固定値0
		para.setTekKbn(0);

		// 社員コード
		para.setEmpCode(slip.getArHdr().getHdr().getSWK_EMP_CODE());

		// 取引先コード
		para.setTriCode(slip.getArHdr().getHdr().getSWK_TRI_CODE());

		// 請求区分コード
		para.setSeiCode(slip.getArHdr().getHdr().getSWK_SEI_KBN());

		// 回収先コード
		para.setCbkCode(slip.getArHdr().getHdr().getSWK_CBK_CODE());

		// Blank codes are passed through as they are, and checkHeader skips their checks.
		return para;
	}

}
