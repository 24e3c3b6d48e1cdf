/*
 * Builds the provisional transfer slip for selling a fixed asset, using only the first trade
 * detail in the list. getSlip collects masters through the base-class helpers and the S2
 * container, then adds up to five rows in order: asset account, accumulated depreciation,
 * impairment counterpart, sale suspense account, and sale gain or loss. Tax amounts computed on
 * the later rows are folded into the asset row once all of them are known. Only after that are the
 * tax journal and, for a negative acquisition cost, the cancel journal applied. Every row is in
 * the company's base currency at rate 1.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.TransferSlip;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.common.logic.tax.TaxCalculater;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 売却のための仮伝発行クラス
 */
public class FaSellSlipIssuer extends FaSlipIssuer {

	/**
	 * Each account lookup below throws TException W00001 when the asset kind has no account for
	 * that row, but only when that row is actually about to be built.
	 */
	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {

		// Only element 0 is read, so later trades are ignored and an empty list makes List.get
		// throw IndexOutOfBoundsException.
		FaTradeDtl trade = trades.get(0);

		// 固定資産情報取得
		FaConfig config = super.getFaConfig();
		FaAssetKindMst assetKind = super.getAssetKind(trade);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		// The company master supplies the base currency code below and is also passed to every
		// TaxCalculater call.
		CMP_MST cmpMst = cmpDao.getCMP_MST_ByKaicode(trade.getKAI_CODE());

		CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		// Every row takes this currency's code with a fixed rate of 1, so amounts are used as they
		// are, without conversion.
		CUR_MST keyCurrency = curMstDao.getCUR_MST(trade.getKAI_CODE(), cmpMst.getCUR_CODE());

		// 固定資産コントロール情報を取得する。
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// 税マスタ取得
		SZEI_MSTDao zeiDao = (SZEI_MSTDao) container.getComponent(SZEI_MSTDao.class);
		// Looked up by the sale tax code and used only in the TaxCalculater calls for the
		// accumulated, impairment and gain/loss rows.
		SZEI_MST zeiMst = zeiDao.getSZEI_MSTByKaicodeSzeicode(trade.getKAI_CODE(), trade.getBAIKYAKU_ZEI_CODE());

		// 固定科目行の課税金額
		BigDecimal kokZeiKin = BigDecimal.ZERO;

		// 各行の課税金額
		BigDecimal ruikeiZeiKin = BigDecimal.ZERO; // 累計
		// Each of these three stays zero unless its own row is built and computes a tax amount;
		// all of them are combined into the asset row's tax near the end.
		BigDecimal gensonRuikeiZeiKin = BigDecimal.ZERO; // 減損累計
		BigDecimal plZeiKin = BigDecimal.ZERO; // 益・損

		// 戻り値
		TransferSlip slip = (TransferSlip) super.getDefaultSlip(trade);

		// 直接償却かどうか
		boolean isDirectDepreciationJournal = FaSlipIssuer.isDirectDepreciationJournal(assetKind);

		//-----------------------------------------------------------------------------
		// 固定科目
		SlipDetail detail = new SlipDetail();
		// The asset row is always a credit; the rows that follow are debits, except a gain row.
		detail.setDcKbn(AccountConst.CREDIT);

		KmkMst kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(), assetKind.getKOS_HKM_CODE(),
			assetKind.getKOS_UKM_CODE());
		if (kosKmk == null) {
			// W00001=資産種類{0}の固定資産勘定科目コードが設定されていません。
			throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
				+ "の固定資産勘定科目コードが設定されていません。" });
		}
		detail.setKmks(kosKmk);
		detail.setDepCode(trade.getDEP_CODE());
		detail.setDepName(trade.getDEP_NAME_S());

		// With direct depreciation the asset account already holds book value, so book 400 gives
		// 400; otherwise acquisition 1000 gives 1000 and the accumulated depreciation is cleared
		// by its own row.
		if (isDirectDepreciationJournal) {
			detail.setKin(trade.getDEC_BOKA_COST().abs());
			detail.setInKin(trade.getDEC_BOKA_COST().abs());
		} else {
			detail.setKin(trade.getDEC_SYUTOKU_COST().abs());
			detail.setInKin(trade.getDEC_SYUTOKU_COST().abs());
		}

		detail.setGyoTekCode(trade.getTEK_CODE());
		detail.setGyoTek(trade.getTEK());
		setTri(kosKmk, trade, detail);
		setKnr(kosKmk, config, trade, detail);
		// 通貨コードは基軸通貨、レートは1
		detail.setCurCode(keyCurrency.getCUR_CODE());
		detail.setCurRate(new BigDecimal("1.0"));

		// A sales-tax account takes the sale's tax class and code. Any other account gets no tax
		// class; a purchase-tax account also gets the control record's default purchase tax code.
		if (kosKmk.getPreferredItem().isUriZei()) {
			detail.setZeiKbn(trade.getBAIKYAKU_ZEI_KBN());
			detail.setZeiCode(trade.getBAIKYAKU_ZEI_CODE());
		} else {
			// 売上税科目ではない場合
			detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
			if (kosKmk.getPreferredItem().isSirZei()) {
				// 仕入税科目だったら、FaControl情報のデフォルト仕入税を設定する。
				detail.setZeiCode(faControl.getBUY_ZEI_CODE());
			}
		}
		if (kosKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		// The reference is kept because detail is reassigned for each later row, and the asset
		// row's tax can only be set after those rows exist.
		SlipDetail kosDetail = detail;
		// A zero amount of any scale, such as 0.00, drops the row.
		if (detail.getKin().compareTo(BigDecimal.ZERO) != 0) {
			slip.addDetail(detail);
		}

		// With direct depreciation there is no separate accumulated account, so both the
		// accumulated and the impairment rows are skipped.
		if (!isDirectDepreciationJournal) {
			// Example: acquisition 1000, book 400, impairment 100 gives 500; a null impairment
			// counts as 0, giving 600. The row is built only when the result is nonzero.
			if (trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
				avoidNull(trade.getDEC_GENSON_COST())).compareTo(BigDecimal.ZERO) != 0) {
				//------------------------------------------------------------------------------
				// 累計科目
				detail = new SlipDetail();
				detail.setDcKbn(AccountConst.DEBIT);

				KmkMst ruikeiKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getSYOU_KMK_CODE(), assetKind
					.getSYOU_HKM_CODE(), assetKind.getSYOU_UKM_CODE());
				if (ruikeiKmk == null) {
					// W00001=資産種類{0}の減価償却累計勘定科目コードが設定されていません。
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "の減価償却累計勘定科目コードが設定されていません。" });
				}
				detail.setKmks(ruikeiKmk);
				detail.setDepCode(trade.getDEP_CODE());
				detail.setDepName(trade.getDEP_NAME_S());
				// The absolute value is stored because the row's side is fixed as debit.
				detail.setKin(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
					avoidNull(trade.getDEC_GENSON_COST())).abs());
				detail.setInKin(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
					avoidNull(trade.getDEC_GENSON_COST())).abs());
				detail.setGyoTekCode(trade.getTEK_CODE());
				detail.setGyoTek(trade.getTEK());
				setTri(ruikeiKmk, trade, detail);
				setKnr(ruikeiKmk, config, trade, detail);
				// 通貨コードは基軸通貨、レートは1
				detail.setCurCode(keyCurrency.getCUR_CODE());
				detail.setCurRate(new BigDecimal("1.0"));

				// 累計科目が売上税科目の場合
				if (ruikeiKmk.getPreferredItem().isUriZei()) {
					detail.setZeiKbn(trade.getBAIKYAKU_ZEI_KBN());
					detail.setZeiCode(trade.getBAIKYAKU_ZEI_CODE());

					// Tax is computed only when the sale carries tax. Otherwise the row's tax
					// amount is left unset and ruikeiZeiKin stays zero.
					if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
						// 累計行の金額を元に税計算を行う。
						ruikeiZeiKin = TaxCalculater.getTaxAmount(detail.getKin(), trade.getBAIKYAKU_ZEI_KBN(),
							zeiMst, cmpMst, keyCurrency);
						detail.setZeiKin(ruikeiZeiKin);
						detail.setInZeiKin(ruikeiZeiKin);
					}
				} else {
					// 売上税科目ではない場合
					detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
					if (ruikeiKmk.getPreferredItem().isSirZei()) {
						// 仕入税科目だったら、FaControl情報のデフォルト仕入税を設定する。
						detail.setZeiCode(faControl.getBUY_ZEI_CODE());
					}
				}
				if (ruikeiKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}

				slip.addDetail(detail);

			}
			//------------------------------------------------------------------------------
			// 減損相手科目
			if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {
				detail = new SlipDetail();
				detail.setDcKbn(AccountConst.DEBIT);

				KmkMst genAiteKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getGENSON_AIT_KMK_CODE(),
					assetKind.getGENSON_AIT_HKM_CODE(), assetKind.getGENSON_AIT_UKM_CODE());
				if (genAiteKmk == null) {
					// W00001=資産種類{0}減損相手勘定科目コードが設定されていません。
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "減損相手勘定科目コードが設定されていません。" });
				}
				detail.setKmks(genAiteKmk);
				detail.setDepCode(trade.getDEP_CODE());
				detail.setDepName(trade.getDEP_NAME_S());
				detail.setKin(trade.getDEC_GENSON_COST().abs());
				detail.setInKin(trade.getDEC_GENSON_COST().abs());
				detail.setGyoTekCode(trade.getTEK_CODE());
				detail.setGyoTek(trade.getTEK());
				setTri(genAiteKmk, trade, detail);
				setKnr(genAiteKmk, config, trade, detail);
				// 通貨コードは基軸通貨、レートは1
				detail.setCurCode(keyCurrency.getCUR_CODE());
				detail.setCurRate(new BigDecimal("1.0"));

				// 減損相手科目が売上税科目の場合
				if (genAiteKmk.getPreferredItem().isUriZei()) {
					detail.setZeiKbn(trade.getBAIKYAKU_ZEI_KBN());
					detail.setZeiCode(trade.getBAIKYAKU_ZEI_CODE());

					// Same rule as the accumulated row: no sale tax means no tax amount here, and
					// gensonRuikeiZeiKin stays zero.
					if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
						// 減損相手行の金額を元に税計算を行う。
						gensonRuikeiZeiKin = TaxCalculater.getTaxAmount(detail.getKin(),
							trade.getBAIKYAKU_ZEI_KBN(), zeiMst, cmpMst, keyCurrency);
						detail.setZeiKin(gensonRuikeiZeiKin);
						detail.setInZeiKin(gensonRuikeiZeiKin);
					}
				} else {
					// 売上税科目ではない場合
					detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
					if (genAiteKmk.getPreferredItem().isSirZei()) {
						// 仕入税科目だったら、FaControl情報のデフォルト仕入税を設定する。
						detail.setZeiCode(faControl.getBUY_ZEI_CODE());
					}
				}
				if (genAiteKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}

				slip.addDetail(detail);
			}

		}

		//-----------------------------------------------------------------------------
		// 売却価額+消費税を売却仮勘定に計上
		if (trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).compareTo(BigDecimal.ZERO) != 0) {
			detail = new SlipDetail();
			detail.setDcKbn(AccountConst.DEBIT);
			KmkMst baiKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getBAI_KMK_CODE(), assetKind
				.getBAI_HKM_CODE(), assetKind.getBAI_UKM_CODE());
			if (baiKmk == null) {
				// W00001=資産種類{0}売却仮勘定科目コードが設定されていません。
				throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
					+ "売却仮勘定科目コードが設定されていません。" });
			}

			detail.setKmks(baiKmk);
			detail.setDepCode(trade.getDEP_CODE());
			detail.setDepName(trade.getDEP_NAME_S());
			detail.setKin(trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).abs());
			detail.setInKin(trade.getJYOBAIKYAKU_KIN().add(trade.getBAIKYAKU_ZEI_KIN()).abs());
			detail.setGyoTekCode(trade.getTEK_CODE());
			detail.setGyoTek(trade.getTEK());
			setTri(baiKmk, trade, detail);
			setKnr(baiKmk, config, trade, detail);
			// 通貨コードは基軸通貨、レートは1
			detail.setCurCode(keyCurrency.getCUR_CODE());
			detail.setCurRate(new BigDecimal("1.0"));

			// 課税区分は科目にかかわらず2
			detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
			if (baiKmk.getPreferredItem().isHasDate()) {
				detail.setHasDate(trade.getTRANSACT_DATE());
			}
			slip.addDetail(detail);

		}

		//-----------------------------------------------------------------------------
		// 売却益or損
		BigDecimal sellPl = trade.getJYOBAIKYAKU_KIN().abs().subtract(trade.getDEC_BOKA_COST().abs());
		if (sellPl.compareTo(BigDecimal.ZERO) != 0) {
			detail = new SlipDetail();

			KmkMst profitKmk = null;
			// sellPl is nonzero here, so the else branch covers strictly negative values.
			if (sellPl.compareTo(BigDecimal.ZERO) > 0) {
				// プラス（益）
				detail.setDcKbn(AccountConst.CREDIT);

				profitKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getBAI_EKI_KMK_CODE(), assetKind
					.getBAI_EKI_HKM_CODE(), assetKind.getBAI_EKI_UKM_CODE());
				if (profitKmk == null) {
					// W00001=資産種類{0}売却益勘定科目コードが設定されていません。
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "売却益勘定科目コードが設定されていません。" });
				}
			} else {
				// マイナス（損）
				detail.setDcKbn(AccountConst.DEBIT);
				profitKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getBAI_SON_KMK_CODE(), assetKind
					.getBAI_SON_HKM_CODE(), assetKind.getBAI_SON_UKM_CODE());
				if (profitKmk == null) {
					// W00001=資産種類{0}売却損勘定科目コードが設定されていません。
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "売却損勘定科目コードが設定されていません。" });
				}
			}

			detail.setKmks(profitKmk);

			detail.setDepCode(trade.getDEP_CODE());
			detail.setDepName(trade.getDEP_NAME_S());
			detail.setKin(sellPl.abs());
			detail.setInKin(sellPl.abs());
			detail.setGyoTekCode(trade.getTEK_CODE());
			detail.setGyoTek(trade.getTEK());
			setTri(profitKmk, trade, detail);
			setKnr(profitKmk, config, trade, detail);
			// 通貨コードは基軸通貨、レートは1
			detail.setCurCode(keyCurrency.getCUR_CODE());
			detail.setCurRate(new BigDecimal("1.0"));

			// Unlike the other rows, the sale's tax class and code are set here whatever the
			// account's tax flags are.
			detail.setZeiKbn(trade.getBAIKYAKU_ZEI_KBN());
			detail.setZeiCode(trade.getBAIKYAKU_ZEI_CODE());

			// Tax is computed on the absolute gain or loss, not on the sale price.
			if (trade.getBAIKYAKU_ZEI_KIN().compareTo(BigDecimal.ZERO) != 0) {
				plZeiKin = TaxCalculater.getTaxAmount(detail.getKin(), trade.getBAIKYAKU_ZEI_KBN(), zeiMst, cmpMst,
					keyCurrency);
				detail.setZeiKin(plZeiKin);
				detail.setInZeiKin(plZeiKin);
			}

			if (profitKmk.getPreferredItem().isHasDate()) {
				detail.setHasDate(trade.getTRANSACT_DATE());
			}
			slip.addDetail(detail);

		}

		// 固定科目が売上税科目の場合は、固定科目行の課税金額を算出する
		if (kosKmk.getPreferredItem().isUriZei()) {

			// Example: asset-row tax = |sale tax| + accumulated tax + impairment tax, minus the
			// gain tax or plus the loss tax. With sale tax 50 and no other row taxes, the result
			// is 50. When sellPl is zero, plZeiKin is zero and the else branch changes nothing.
			kokZeiKin = trade.getBAIKYAKU_ZEI_KIN().abs();

			kokZeiKin = kokZeiKin.add(ruikeiZeiKin);
			kokZeiKin = kokZeiKin.add(gensonRuikeiZeiKin);

			// 益か損かで消費税＋か－か判断する。
			if (sellPl.compareTo(BigDecimal.ZERO) > 0) {
				// 益だった場合は－
				kokZeiKin = kokZeiKin.subtract(plZeiKin);
			} else {
				// それ以外は＋
				kokZeiKin = kokZeiKin.add(plZeiKin);
			}

			// The asset row is read through the reference kept when it was built. The zero test here
			// mirrors the one that decided whether that row was added.
			SlipDetail kokDetail = kosDetail;
			// A zero-amount asset row was never added to the slip, so no tax is set on it.
			if (kokDetail.getKin().compareTo(BigDecimal.ZERO) != 0) {
				kokDetail.setZeiKin(kokZeiKin);
				kokDetail.setInZeiKin(kokZeiKin);
			}
		}

		// 税仕訳を追加
		SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);
		// This runs only after every row and every tax amount is in place, so it sees the final
		// slip.
		sm.addTaxJournal(slip);

		// 取得価額がマイナスの場合は取消仕訳にする
		if (trade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			// All row amounts were stored as absolute values, so a negative acquisition cost
			// reaches the slip only through this call.
			sm.setCancelJournal(slip);
		}

		return slip;
	}

	/**
	 * nullならbigdecimalのzeroをセットする
	 *
	 * @param val
	 * @return null以外なら元の値、nullなら0の値
	 */
	protected BigDecimal avoidNull(BigDecimal val) {
		// Lets impairment cost, which may be null on the trade, take part in subtraction as zero.
		if (val == null) {
			return BigDecimal.ZERO;
		} else {
			return val;
		}
	}
}
