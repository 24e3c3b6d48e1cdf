/*
 * Builds the rows for a budget summary maintenance listing: it fetches budget detail records for a
 * search range through a container-managed data manager. For each record it copies every code and
 * looks up the display name in the matching master: department, item, sub-item, breakdown item,
 * customer, employee and six management masters. The twelve monthly amounts are scaled by the
 * digit setting held in the record's budget summary master before they are stored. A second entry
 * point reads the budget header for a company, year and summary code through the injected header
 * DAO. find looks up all its services by name in the singleton Seasar container, which must be set
 * up before it runs.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.dao.BG_ZAN_HDRDao;
import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.logic.CompilationOfBudgetInputLogic;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;
import jp.co.zaltefen.trans.master.logic.CommonLogic;
import jp.co.zaltefen.trans.master.logic.DepartmentLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class CompilationOfBudgetInputLogicImpl implements CompilationOfBudgetInputLogic {

	protected BG_ZAN_HDRDao dao;
	protected BG_ZAN_HDR entity;

	/**
	 * The header DAO comes in through the constructor and is used only by getUpdKbn; find does not
	 * touch it and pulls its services from the container instead.
	 */
	public CompilationOfBudgetInputLogicImpl(BG_ZAN_HDRDao dao) {
		this.dao = dao;
	}

	public void setEntity(BG_ZAN_HDR entity) {
		this.entity = entity;
	}

	/**
	 * 予算データの抽出情報を編集 <br/>
	 * 
	 * @param param 予算データ検索のパラメータ
	 * @return BG_ZANParam 予算集計保守用の明細s
	 */
	@Override
	public List<BG_ZANParam> find(BGDataParam param) throws Exception {

		// Components are looked up by name from the singleton container on every call, so these
		// names must match the names registered in the container.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container
			.getComponent("bg-BudgetDataManagerLogic");
		// 予算データの抽出情報を取得する
		BGInfo list = logic.referRange(param);
		// When the data manager finds nothing for the range, the result is an empty list rather
		// than null, so callers can iterate without a check.
		if (list == null) {
			return new LinkedList<BG_ZANParam>();
		}
		List<BG_ZAN> bgZan = list.getDetailData();
		// 予算集計マスタロジックを取得する
		BudgetTypeMasterLogic budgetLogic = (BudgetTypeMasterLogic) container
			.getComponent("bg-BudgetTypeMasterLogic");

		// 部門マスターサービス
		DepartmentLogic depLogic = (DepartmentLogic) container.getComponent("DepartmentLogic");
		// 科目マスターサービス
		CommonLogic kmkLogic = (CommonLogic) container.getComponent("ItemLogic");
		// 補助科目マスターサービス
		CommonLogic hkmLogic = (CommonLogic) container.getComponent("SubItemLogic");
		// 内訳科目マスターサービス
		CommonLogic ukmLogic = (CommonLogic) container.getComponent("BreakDownItemLogic");
		// 取引先マスターサービス
		CommonLogic triLogic = (CommonLogic) container.getComponent("CustomerLogic");
		// 社員情報マスターサービス
		CommonLogic emplLogic = (CommonLogic) container.getComponent("EmployeeLogic");
		// 管理1情報マスターサービス
		CommonLogic knr1Logic = (CommonLogic) container.getComponent("Management1Logic");
		// 管理2情報マスターサービス
		CommonLogic knr2Logic = (CommonLogic) container.getComponent("Management2Logic");
		// 管理3情報マスターサービス
		CommonLogic knr3Logic = (CommonLogic) container.getComponent("Management3Logic");
		// 管理4情報マスターサービス
		CommonLogic knr4Logic = (CommonLogic) container.getComponent("Management4Logic");
		// 管理5情報マスターサービス
		CommonLogic knr5Logic = (CommonLogic) container.getComponent("Management5Logic");
		// 管理6情報マスターサービス
		CommonLogic knr6Logic = (CommonLogic) container.getComponent("Management6Logic");
		
		// Exactly one output row is added per detail record, and the LinkedList keeps the rows in
		// the order of the detail list.
		List<BG_ZANParam> bg0030List = new LinkedList<BG_ZANParam>();
		for (BG_ZAN bean : bgZan) {
			BG_ZANParam bg0030 = new BG_ZANParam();
			bg0030.setBG_SYU_CODE(bean.getBG_SYU_CODE());
			// 予算集計マスタのデータを取得する
			BG_SYU_MST bgSyuMst = budgetLogic.getREFItems(param.getCompanyCode(), bean
				.getBG_SYU_CODE());
			// The summary master row is read once per record by company code and that record's
			// summary code. Both the name and the digit setting for the monthly amounts come from
			// it, so the row is expected to exist.
			bg0030.setBG_SYU_NAME(bgSyuMst.getBG_SYU_NAME());
			// 金額桁区分
			int kinKetaKbn = bgSyuMst.getKIN_KETA_KBN();
			bg0030.setDEP_CODE(bean.getDEP_CODE());
			/*
			 * 部門情報マスターを参考
			 */
			Map<String, String> map = new HashMap<String, String>();
			// One map is reused for every master lookup, and each later section clears it first so
			// keys from the previous query, such as kmkCode or hkmCode, do not leak into the next
			// one. The department query runs even for a blank code; a missing row only gives an
			// empty name.
			map.put("depCode", bean.getDEP_CODE());
			map.put("kaiCode", param.getCompanyCode());
			BMN_MST bmnMst = (BMN_MST) depLogic.findOne(map);
			bg0030.setDEP_NAME((bmnMst != null) ? bmnMst.getDEP_NAME() : "");
			bg0030.setKMK_CODE(bean.getKMK_CODE());
			/*
			 * 科目情報マスターを参考
			 */
			map.clear();
			map.put("kmkCode", bean.getKMK_CODE());
			map.put("kaiCode", param.getCompanyCode());
			// Keys are placed in the map before the blank check, but the item master is queried
			// only for a non-blank code. Either a blank code or no matching row leaves the name
			// empty.
			if (Util.isNullOrEmpty(bean.getKMK_CODE())) {
				bg0030.setKMK_NAME("");
			} else {
				KMK_MST kmkMst = (KMK_MST) kmkLogic.findOne(map);
				bg0030.setKMK_NAME((kmkMst != null) ? kmkMst.getKMK_NAME() : "");
			}
			bg0030.setHKM_CODE(bean.getHKM_CODE());
			/*
			 * 補助科目情報マスターを参考
			 */
			map.clear();
			map.put("hkmCode", bean.getHKM_CODE());
			map.put("kaiCode", param.getCompanyCode());
			map.put("kmkCode", bean.getKMK_CODE());
			// Sub-items are keyed under an item, so the query runs only when both the sub-item and
			// the item code are present. With either one blank the name is empty.
			if (!Util.isNullOrEmpty(bean.getHKM_CODE()) && !Util.isNullOrEmpty(bean.getKMK_CODE())) {
				HKM_MST hkmMSt = (HKM_MST) hkmLogic.findOne(map);
				bg0030.setHKM_NAME((hkmMSt != null) ? hkmMSt.getHKM_NAME() : "");
			} else {
				bg0030.setHKM_NAME("");
			}
			bg0030.setUKM_CODE(bean.getUKM_CODE());
			/*
			 * 内訳科目情報マスターを参考
			 */
			map.clear();
			map.put("ukmCode", bean.getUKM_CODE());
			map.put("kaiCode", param.getCompanyCode());
			map.put("kmkCode", bean.getKMK_CODE());
			map.put("hkmCode", bean.getHKM_CODE());
			// Breakdown items sit under an item and a sub-item, so all three codes must be
			// non-blank before the query. For example, an item and breakdown code with a blank
			// sub-item code gives an empty name without any query.
			if (!Util.isNullOrEmpty(bean.getUKM_CODE())
				&& !Util.isNullOrEmpty(bean.getHKM_CODE())
				&& !Util.isNullOrEmpty(bean.getKMK_CODE())) {
				UKM_MST ukmMst = (UKM_MST) ukmLogic.findOne(map);
				bg0030.setUKM_NAME((ukmMst != null) ? ukmMst.getUKM_NAME() : "");
			} else {
				bg0030.setUKM_NAME("");
			}
			bg0030.setTRI_CODE(bean.getTRI_CODE());
			/*
			 * 取引先情報マスターを参考
			 */
			map.clear();
			map.put("triCode", bean.getTRI_CODE());
			map.put("kaiCode", param.getCompanyCode());
			// Customer, employee and the six management codes all follow the same pattern. A blank
			// code or no master row gives an empty name; otherwise the company code plus that
			// single code select the row.
			if (Util.isNullOrEmpty(bean.getTRI_CODE())) {
				bg0030.setTRI_NAME("");
			} else {
				TRI_MST triMst = (TRI_MST) triLogic.findOne(map);
				bg0030.setTRI_NAME((triMst != null) ? triMst.getTRI_NAME() : "");
			}
			bg0030.setEMP_CODE(bean.getEMP_CODE());
			/*
			 * 社員情報マスターを参考
			 */
			map.clear();
			map.put("empCode", bean.getEMP_CODE());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getEMP_CODE())) {
				bg0030.setEMP_NAME("");
			} else {
				EMP_MST empMst = (EMP_MST) emplLogic.findOne(map);
				bg0030.setEMP_NAME((empMst != null) ? empMst.getEMP_NAME() : "");
			}
			bg0030.setKNR_CODE_1(bean.getKNR_CODE_1());
			/*
			 * 管理1情報マスターを参考
			 */
			map.clear();
			// All six management masters are queried with the same key name knrCode. Which master
			// is searched depends only on the service object used, not on the key.
			map.put("knrCode", bean.getKNR_CODE_1());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_1())) {
				bg0030.setKNR1_NAME("");
			} else {
				KNR1_MST knr1Mst = (KNR1_MST) knr1Logic.findOne(map);
				bg0030.setKNR1_NAME((knr1Mst != null) ? knr1Mst.getKNR_NAME_1() : "");
			}
			bg0030.setKNR_CODE_2(bean.getKNR_CODE_2());
			/*
			 * 管理2情報マスターを参考
			 */
			map.clear();
			map.put("knrCode", bean.getKNR_CODE_2());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_2())) {
				bg0030.setKNR2_NAME("");
			} else {
				KNR2_MST knr2Mst = (KNR2_MST) knr2Logic.findOne(map);
				bg0030.setKNR2_NAME((knr2Mst != null) ? knr2Mst.getKNR_NAME_2() : "");
			}
			bg0030.setKNR_CODE_3(bean.getKNR_CODE_3());
			/*
			 * 管理3情報マスターを参考
			 */
			map.clear();
			map.put("knrCode", bean.getKNR_CODE_3());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_3())) {
				bg0030.setKNR3_NAME("");
			} else {
				KNR3_MST knr3Mst = (KNR3_MST) knr3Logic.findOne(map);
				bg0030.setKNR3_NAME((knr3Mst != null) ? knr3Mst.getKNR_NAME_3() : "");
			}
			bg0030.setKNR_CODE_4(bean.getKNR_CODE_4());
			/*
			 * 管理4情報マスターを参考
			 */
			map.clear();
			map.put("knrCode", bean.getKNR_CODE_4());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_4())) {
				bg0030.setKNR4_NAME("");
			} else {
				KNR4_MST knr4Mst = (KNR4_MST) knr4Logic.findOne(map);
				bg0030.setKNR4_NAME((knr4Mst != null) ? knr4Mst.getKNR_NAME_4() : "");
			}
			bg0030.setKNR_CODE_5(bean.getKNR_CODE_5());
			/*
			 * 管理5情報マスターを参考
			 */
			map.clear();
			map.put("knrCode", bean.getKNR_CODE_5());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_5())) {
				bg0030.setKNR5_NAME("");
			} else {
				KNR5_MST knr5Mst = (KNR5_MST) knr5Logic.findOne(map);
				bg0030.setKNR5_NAME((knr5Mst != null) ? knr5Mst.getKNR_NAME_5() : "");
			}
			bg0030.setKNR_CODE_6(bean.getKNR_CODE_6());
			/*
			 * 管理6情報マスターを参考
			 */
			map.clear();
			map.put("knrCode", bean.getKNR_CODE_6());
			map.put("kaiCode", param.getCompanyCode());
			if (Util.isNullOrEmpty(bean.getKNR_CODE_6())) {
				bg0030.setKNR6_NAME("");
			} else {
				KNR6_MST knr6Mst = (KNR6_MST) knr6Logic.findOne(map);
				bg0030.setKNR6_NAME((knr6Mst != null) ? knr6Mst.getKNR_NAME_6() : "");
			}
			// 各月にセットする
			bg0030.setZAN_1(getYosakigaku(bean.getZAN_1(), kinKetaKbn));
			bg0030.setZAN_2(getYosakigaku(bean.getZAN_2(), kinKetaKbn));
			bg0030.setZAN_3(getYosakigaku(bean.getZAN_3(), kinKetaKbn));
			bg0030.setZAN_4(getYosakigaku(bean.getZAN_4(), kinKetaKbn));
			bg0030.setZAN_5(getYosakigaku(bean.getZAN_5(), kinKetaKbn));
			bg0030.setZAN_6(getYosakigaku(bean.getZAN_6(), kinKetaKbn));
			bg0030.setZAN_7(getYosakigaku(bean.getZAN_7(), kinKetaKbn));
			bg0030.setZAN_8(getYosakigaku(bean.getZAN_8(), kinKetaKbn));
			bg0030.setZAN_9(getYosakigaku(bean.getZAN_9(), kinKetaKbn));
			bg0030.setZAN_10(getYosakigaku(bean.getZAN_10(), kinKetaKbn));
			bg0030.setZAN_11(getYosakigaku(bean.getZAN_11(), kinKetaKbn));
			bg0030.setZAN_12(getYosakigaku(bean.getZAN_12(), kinKetaKbn));
			// The row is added only after all names and amounts are set. An exception from any
			// lookup ends the whole call, and no partial list is returned.
			bg0030List.add(bg0030);
		}
		return bg0030List;
	}

	/**
	 * 更新区分の取得
	 * 
	 * @param companyCode 会社ＣＤ
	 * @param strNenDo 年度
	 * @param bgSyuCode 予算集計コード
	 * @return BG_ZAN_HDR BG_ZAN_HDRTable
	 */
	@Override
	public BG_ZAN_HDR getUpdKbn(String companyCode, String strNenDo, String bgSyuCode) {
		// The three keys are wrapped in a search parameter so the header DAO's range query can be
		// reused. Only the company, year and summary code are set here.
		BGDataParam param = new BGDataParam();
		param.setCompanyCode(companyCode);
		param.setStrYear(strNenDo);
		param.setBgSyuCode(bgSyuCode);
		return dao.getRangeRefer(param);
	}

	/**
	 * 予算額を金額桁区分則に算出
	 * 
	 * @param bigZAN 予算額
	 * @param kbn 金額桁区分
	 * @return kigaku 算出後のBIGDECIMAL
	 */
	private BigDecimal getYosakigaku(BigDecimal bigZAN, int kbn) {
		BigDecimal kigaku = new BigDecimal("0");
		// Only settings 1 to 3 read the amount, and for those it must be non-null because divide
		// is called on it. Any other setting returns the zero set above.
		switch (kbn) {
			case 1:
				// Setting 1 divides by one, so the amount keeps its value.
				kigaku = bigZAN.divide(new BigDecimal("1"));
				break;
			case 2:
				// Dividing by a power of ten always gives an exact result, so divide without a
				// rounding mode cannot throw here. For example, 2500000 becomes 2500 with setting
				// 2 and 2.5 with setting 3 below.
				kigaku = bigZAN.divide(new BigDecimal("1000"));
				break;
			case 3:
				kigaku = bigZAN.divide(new BigDecimal("1000000"));
				break;
		}
		return kigaku;
	}
}
