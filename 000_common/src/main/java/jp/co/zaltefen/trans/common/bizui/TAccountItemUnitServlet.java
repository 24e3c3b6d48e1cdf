/*
 * Answers the account item unit's lookup. It reads the posted search parameter and fills in the
 * login company and a parsed slip date when they are missing. It then returns the input controls
 * of the lowest item level that was both sent and found. The item master is read first. The sub
 * item master is read only when the item has sub items and a sub item code was sent, and the
 * breakdown master likewise one level further down. Each deeper row replaces the flags and tax
 * code taken from the level above. A missing row at any level returns the result built so far,
 * with exist false.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 科目ユニット(TAccountItemUnit)のサーブレット. flag=getOutputParameter: 送られた検索条件
 * (AccountItemInputParameter)の科目・補助科目・内訳科目を引き、いちばん下の科目の入力制御
 * (AccountItemOutputParameter)を返す.
 */
public class TAccountItemUnitServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * Any flag other than getOutputParameter is rejected with a ServletException, so this is the
	 * only request kind served.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		if (!"getOutputParameter".equals(req.getParameter("flag"))) {
			throw new ServletException("flag " + req.getParameter("flag"));
		}
		AccountItemInputParameter in = getDtoParameter(req, AccountItemInputParameter.class);
		// An empty company code is taken from the logged-in user, so the client need not send one.
		if (Util.isNullOrEmpty(in.getCompanyCode())) {
			in.setCompanyCode(refTServerUserInfo(req).getCompanyCode());
		}
		// The Date form is derived from the text slip date only when the client sent no Date.
		// Unparsable text fails the whole request with a ServletException.
		if (in.getDateSlipDate() == null && !Util.isNullOrEmpty(in.getSlipDate())) {
			try {
				in.setDateSlipDate(DateUtil.toYMDDate(in.getSlipDate()));
			} catch (ParseException e) {
				throw new ServletException(e);
			}
		}
		dispatchResultObject(req, resp, getOutputParameter(in));
	}

	/**
	 * @param in 検索条件
	 * @return 入力制御(科目が無ければ exist=false)
	 */
	private AccountItemOutputParameter getOutputParameter(AccountItemInputParameter in) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AccountItemOutputParameter out = new AccountItemOutputParameter();
		// No item code means there is nothing to look up; the empty result has exist false.
		if (Util.isNullOrEmpty(in.getItemCode())) {
			return out;
		}
		KMK_MST kmk = ((KMK_MSTDao) container.getComponent(KMK_MSTDao.class)).findByParameter(in);
		if (kmk == null) {
			return out;
		}
		// An HKM_KBN of 1 is the only value that enables sub items.
		out.setIncludeSubItem(kmk.getHKM_KBN() == 1);
		// The fifteen flags are kept in this fixed order, and the copying below matches them by
		// index. Each deeper level must build its array in the same order.
		int[] f = { kmk.getTRI_CODE_FLG(), kmk.getEMP_CODE_FLG(), kmk.getKNR_FLG_1(), kmk.getKNR_FLG_2(),
				kmk.getKNR_FLG_3(), kmk.getKNR_FLG_4(), kmk.getKNR_FLG_5(), kmk.getKNR_FLG_6(), kmk.getHM_FLG_1(),
				kmk.getHM_FLG_2(), kmk.getHM_FLG_3(), kmk.getMCR_FLG(), kmk.getHAS_FLG(), kmk.getSIR_ZEI_FLG(),
				kmk.getURI_ZEI_FLG() };
		String zeiCode = kmk.getZEI_CODE();
		if (out.isIncludeSubItem() && !Util.isNullOrEmpty(in.getSubItemCode())) {
			HKM_MST hkm = ((HKM_MSTDao) container.getComponent(HKM_MSTDao.class)).findByParameter(in);
			// A sub item that was sent but not found returns exist false, though includeSubItem is
			// already true.
			if (hkm == null) {
				return out;
			}
			out.setIncludeBreakDownItem(hkm.getUKM_KBN() == 1);
			f = new int[] { hkm.getTRI_CODE_FLG(), hkm.getEMP_CODE_FLG(), hkm.getKNR_FLG_1(), hkm.getKNR_FLG_2(),
					hkm.getKNR_FLG_3(), hkm.getKNR_FLG_4(), hkm.getKNR_FLG_5(), hkm.getKNR_FLG_6(), hkm.getHM_FLG_1(),
					hkm.getHM_FLG_2(), hkm.getHM_FLG_3(), hkm.getMCR_FLG(), hkm.getHAS_FLG(), hkm.getSIR_ZEI_FLG(),
					hkm.getURI_ZEI_FLG() };
			// The sub item's tax code replaces the item's even when it is empty, in which case no
			// tax lookup is made.
			zeiCode = hkm.getZEI_CODE();
			if (out.isIncludeBreakDownItem() && !Util.isNullOrEmpty(in.getBreakDownItemCode())) {
				UKM_MST ukm = ((UKM_MSTDao) container.getComponent(UKM_MSTDao.class)).findByParameter(in);
				if (ukm == null) {
					return out;
				}
				f = new int[] { ukm.getTRI_CODE_FLG(), ukm.getEMP_CODE_FLG(), ukm.getKNR_FLG_1(), ukm.getKNR_FLG_2(),
						ukm.getKNR_FLG_3(), ukm.getKNR_FLG_4(), ukm.getKNR_FLG_5(), ukm.getKNR_FLG_6(),
						ukm.getHM_FLG_1(), ukm.getHM_FLG_2(), ukm.getHM_FLG_3(), ukm.getMCR_FLG(), ukm.getHAS_FLG(),
						ukm.getSIR_ZEI_FLG(), ukm.getURI_ZEI_FLG() };
				zeiCode = ukm.getZEI_CODE();
			}
		}
		// Reached only when every sent level was found.
		out.setExist(true);
		// The customer flag is passed both as raw text and as a non-zero test. For example, f[0] =
		// 2 gives "2" and true.
		out.setCustomerInputFlag(String.valueOf(f[0]));
		out.setIncludeCustomerInputFlag(f[0] != 0);
		out.setIncludeEmployeeInputFlag(f[1] != 0);
		out.setIncludeManagement1InputFlag(f[2] != 0);
		out.setIncludeManagement2InputFlag(f[3] != 0);
		out.setIncludeManagement3InputFlag(f[4] != 0);
		out.setIncludeManagement4InputFlag(f[5] != 0);
		out.setIncludeManagement5InputFlag(f[6] != 0);
		out.setIncludeManagement6InputFlag(f[7] != 0);
		out.setIncludeNonAccountingDetail1Flag(f[8] != 0);
		out.setIncludeNonAccountingDetail2Flag(f[9] != 0);
		out.setIncludeNonAccountingDetail3Flag(f[10] != 0);
		out.setIncludeMultipleCurrencyInputFlag(f[11] != 0);
		out.setIncludeAccrualDateInputFlag(f[12] != 0);
		out.setIncludePurchaseTaxationInputFlag(f[13] != 0);
		out.setIncludeSalesTaxInputFlag(f[14] != 0);
		// The tax code is copied even when the tax master has no row for it, leaving the name and
		// division unset.
		if (!Util.isNullOrEmpty(zeiCode)) {
			SZEI_MST zei = ((SZEI_MSTDao) container.getComponent(SZEI_MSTDao.class)).getSZEI_MSTByKaicodeSzeicode(
				in.getCompanyCode(), zeiCode);
			out.setConsumptionTaxCode(zeiCode);
			if (zei != null) {
				out.setConsumptionTaxAbbrName(zei.getZEI_NAME_S());
				// 画面の読む区分は税の用途(1 売上、2 仕入): 用途か税率が 0 なら 0(ItemInfoLogic の SZEI_KEI_KBN と同じ)
				out.setConsumptionTaxDivision(zei.getUS_KBN() != 0 && zei.getZEI_RATE().floatValue() != 0
					? String.valueOf(zei.getUS_KBN()) : "0");
			}
		}
		return out;
	}
}
