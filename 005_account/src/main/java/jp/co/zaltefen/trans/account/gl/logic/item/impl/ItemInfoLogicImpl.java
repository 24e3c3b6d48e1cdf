/*
 * Serves the slip-entry and journal-entry screens with master-data lookups and derived values,
 * sitting between those callers and a set of DAOs. The kmk DAO comes in through the constructor
 * and every other field DAO through its setter, so each must be injected before a method that uses
 * it runs. The search methods turn a slip date string into a Date with DateUtil.toYMDDate and pass
 * the caller's filters straight to one DAO. The get and find methods read loosely typed condition
 * maps and return flat maps keyed by screen field names, most of them with an exist flag of "1" or
 * "0". A few helpers instead pull DAOs from the Seasar S2 singleton container, and getAllMoneyInfo
 * combines currency, rate and tax lookups into amounts in the base currency.
 */
package jp.co.zaltefen.trans.account.gl.logic.item.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.CFL_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.account.common.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.TEK_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.TRI_SJ_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.USR_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.ZGN_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.SimCtlDao;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipGlLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TEK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 起票・仕訳入力共通のロジッククラス
 */
public class ItemInfoLogicImpl implements ItemInfoLogic {

	/** 勘定科目マスタDAO */
	private KMK_MSTDao kmkMstDao = null;

	/** 補助科目マスタDAO */
	private HKM_MSTDao hkmMstDao = null;

	/** 内訳科目マスタDAO */
	private UKM_MSTDao ukmMstDao = null;

	/** 摘要マスタDAO */
	private TEK_MSTDao tekMstDao = null;

	/** 通貨マスタDAO */
	private CUR_MSTDao curMstDao = null;

	/** 消費税マスタDAO */
	private SZEI_MSTDao szeiMstDao = null;

	/** 取引先マスタDAO */
	private TRI_MSTDao triMstDao = null;

	/** 社員マスタDAO */
	private EMP_MSTDao empMstDao = null;

	/** 管理01マスタDAO */
	private KNR1_MSTDao knr1MstDao = null;

	/** 管理02マスタDAO */
	private KNR2_MSTDao knr2MstDao = null;

	/** 管理03マスタDAO */
	private KNR3_MSTDao knr3MstDao = null;

	/** 管理04マスタDAO */
	private KNR4_MSTDao knr4MstDao = null;

	/** 管理05マスタDAO */
	private KNR5_MSTDao knr5MstDao = null;

	/** 管理06マスタDAO */
	private KNR6_MSTDao knr6MstDao = null;

	/** 環境マスタDAO */
	private ENV_MSTDao envMstDao = null;

	/** 部門マスタDAO */
	private BMN_MSTDao bmnMstDao = null;

	/** 勘定科目取引先マスタDAO */
	private KMK_TK_MSTDao kmtMstDao = null;

	/** CFLマスタDAO */
	private CFL_MSTDao cflMstDao = null;

	/** 担当者マスタDAO */
	private ZGN_MSTDao zgnMstDao = null;

	/** ユーザーマスタDAO */
	private USR_MSTDao usrMstDao = null;

	/** GL伝票テーブル（ヘッダー)マスタDAO */
	private GL_SWK_HDRDao glSwkHdrDao = null;

	/* GLコントロールマスタDAO */
	private GL_CTL_MSTDao glCtlMstDao = null;

	/* 会社マスタDAO */
	private CMP_MSTDao cmpMstDao = null;

	/* シミュレーションコントロールマスタDAO */
	private SimCtlDao simCtlDao = null;

	/* 取引先支払マスタDAO */
	private TRI_SJ_MSTDao trisjMstDao = null;

	/* 銀行マスタDAO */
	private BNK_MSTDao bnkMstDao = null;

	/* AP支払方法マスタDAO */
	private AP_HOH_MSTDao aphohMstDao = null;

	/* AP振込口座マスタDAO */
	private AP_CBK_MSTDao apcbkMstDao = null;

	/**
	 * コンストラクタ
	 * @param kmkMstDao
	 */
	public ItemInfoLogicImpl(KMK_MSTDao kmkMstDao) {
		// The kmk DAO is the only one supplied through the constructor; every other DAO field
		// stays null until its setter runs, so a method whose DAO was never set throws a
		// NullPointerException at its first DAO call.
		this.kmkMstDao = kmkMstDao;
	}

	/**
	 * 補助科目マスタDAOの設定
	 * @param hkmMstDao
	 */
	public void setHkmMstDao(HKM_MSTDao hkmMstDao) {
		this.hkmMstDao = hkmMstDao;
	}

	/**
	 * 内訳科目マスタDAOの設定
	 * @param ukmMstDao
	 */
	public void setUkmMstDao(UKM_MSTDao ukmMstDao) {
		this.ukmMstDao = ukmMstDao;
	}

	/**
	 * 摘要マスタDAOの設定
	 * @param tekMstDao
	 */
	public void setTekMstDao(TEK_MSTDao tekMstDao) {
		this.tekMstDao = tekMstDao;
	}

	/**
	 * 通貨マスタDAOの設定
	 * @param curMstDao
	 */
	public void setCurMstDao(CUR_MSTDao curMstDao) {
		this.curMstDao = curMstDao;
	}

	/**
	 * 消費税マスタDAOの設定
	 * @param szeiMstDao
	 */
	public void setSzeiMstDao(SZEI_MSTDao szeiMstDao) {
		this.szeiMstDao = szeiMstDao;
	}

	/**
	 * 取引先支払マスタDAOの設定
	 * @param trisjMstDao
	 */
	public void setTjkMstDao(TRI_SJ_MSTDao trisjMstDao) {
		// setTjkMstDao is the setter that fills trisjMstDao, so container wiring must use this
		// setter name; searchTriSjMstData, getSihabnkname, getSihainfo, paymentAccountinfo and
		// PaymentTermsinfo all read this field.
		this.trisjMstDao = trisjMstDao;
	}

	/**
	 * 取引先マスタDAOの設定
	 * @param triMstDao
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		this.triMstDao = triMstDao;
	}

	/**
	 * 社員マスタDAOの設定
	 * @param empMstDao
	 */
	public void setEmpMstDao(EMP_MSTDao empMstDao) {
		this.empMstDao = empMstDao;
	}

	/**
	 * 管理01マスタDAOの設定
	 * @param knr1MstDao
	 */
	public void setKnr1MstDao(KNR1_MSTDao knr1MstDao) {
		this.knr1MstDao = knr1MstDao;
	}

	/**
	 * 管理02マスタDAOの設定
	 * @param knr2MstDao
	 */
	public void setKnr2MstDao(KNR2_MSTDao knr2MstDao) {
		this.knr2MstDao = knr2MstDao;
	}

	/**
	 * 管理03マスタDAOの設定
	 * @param knr3MstDao
	 */
	public void setKnr3MstDao(KNR3_MSTDao knr3MstDao) {
		this.knr3MstDao = knr3MstDao;
	}

	/**
	 * 管理04マスタDAOの設定
	 * @param knr4MstDao
	 */
	public void setKnr4MstDao(KNR4_MSTDao knr4MstDao) {
		this.knr4MstDao = knr4MstDao;
	}

	/**
	 * 管理05マスタDAOの設定
	 * @param knr5MstDao
	 */
	public void setKnr5MstDao(KNR5_MSTDao knr5MstDao) {
		this.knr5MstDao = knr5MstDao;
	}

	/**
	 * 管理06マスタDAOの設定
	 * @param knr6MstDao
	 */
	public void setKnr6MstDao(KNR6_MSTDao knr6MstDao) {
		this.knr6MstDao = knr6MstDao;
	}

	/**
	 * 環境マスタDAOの設定
	 * @param envMstDao
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * 部門マスタDAOの設定
	 * @param bmnMstDao
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * 勘定科目取引先マスタDAOの設定
	 * @param kmtMstDao
	 */
	public void setKmtMstDao(KMK_TK_MSTDao kmtMstDao) {
		this.kmtMstDao = kmtMstDao;
	}

	/**
	 * CFLマスタDAOの設定
	 * @param cflMstDao
	 */
	public void setCflMstDao(CFL_MSTDao cflMstDao) {
		this.cflMstDao = cflMstDao;
	}

	/**
	 * 担当者マスタDAOの設定
	 * @param zgnMstDao
	 */
	public void setZgnMstDao(ZGN_MSTDao zgnMstDao) {
		this.zgnMstDao = zgnMstDao;
	}

	/**
	 * ユーザーマスタDAOの設定
	 * @param usrMstDao
	 */
	public void setUsrMstDao(USR_MSTDao usrMstDao) {
		this.usrMstDao = usrMstDao;
	}

	/**
	 * GL伝票テーブル（ヘッダー)マスタDAOの設定
	 * @param glSwkHdrDao
	 */
	public void setGlSwkHdrDao(GL_SWK_HDRDao glSwkHdrDao) {
		this.glSwkHdrDao = glSwkHdrDao;
	}

	/**
	 * 銀行マスタDAOの設定
	 * @param bnkMstDao
	 */
	public void setBnkMstDao(BNK_MSTDao bnkMstDao) {
		this.bnkMstDao = bnkMstDao;
	}

	/**
	 * AP支払方法マスタDAOの設定
	 * @param aphohMstDao
	 */
	public void setAphohMstDao(AP_HOH_MSTDao aphohMstDao) {
		this.aphohMstDao = aphohMstDao;
	}

	/**
	 * AP振込口座マスタDAOの設定
	 * @param apcbkMstDao
	 */
	public void setApcbkMstDao(AP_CBK_MSTDao apcbkMstDao) {
		this.apcbkMstDao = apcbkMstDao;
	}

	/**
	 * 会社マスタDAOの設定
	 * @param cmpMstDao
	 */
	public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * GLコントロールマスタDAOの設定
	 * @param glCtlMstDao
	 */
	public void setGlCtlMstDao(GL_CTL_MSTDao glCtlMstDao) {
		this.glCtlMstDao = glCtlMstDao;
	}

	/**
	 * シミュレーションコントロールマスタDAOの設定
	 * @param simCtlDao
	 */
	public void setSimCtlDao(SimCtlDao simCtlDao) {
		this.simCtlDao = simCtlDao;
	}

	/**
	 * 共通マスタ（勘定科目マスタ）を取得
	 *
	 * @param strKaiCode 会社コード
	 * @param strKmkCode 科目コード
	 * @param strKmkName 科目名称
	 * @param strKmkNameK 科目名称カナ
	 * @param strSlipDate 起票日付
	 * @param strKesiKbn
	 * @param strSumKbn
	 * @param strKmkCntGl
	 * @param strBmnCode 部門コード
	 * @param strExcFlg
	 * @param strNyuKin
	 * @param strShutsuKin
	 * @param strFurikaeFlg
	 * @param strKmKCntUnAr
	 * @param strKeihiFlg
	 * @param strSaimuFlg
	 * @param strSaikenFlg
	 * @param strSaikesiFlg
	 * @param strSisanFlg
	 * @param strSiharaiFlg
	 * @param arg 4件の場合、[2]が"1"なら勘定科目取引先マスタ（[3]）で検索する
	 * @return 共通マスタ（勘定科目マスタ）リスト
	 * @throws ParseException 
	 */
	@Override
	public List searchKmkMstData(String strKaiCode, String strKmkCode, String strKmkName, String strKmkNameK,
		String strSlipDate, String strKesiKbn, String strSumKbn, String strKmkCntGl, String strBmnCode,
		String strExcFlg, String strNyuKin, String strShutsuKin, String strFurikaeFlg, String strKmKCntUnAr,
		String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
		String strSiharaiFlg, String... arg) throws ParseException {
		// The account-customer search is taken only when exactly four extra arguments arrive and
		// the third is "1"; the fourth is then the code to match and the first two pass through
		// unchanged. Any other count or value falls through to the ordinary search below, which
		// reads arg[0] and arg[1] without a check, so callers must pass at least two extras and
		// arg must not be null.
		if (arg != null && arg.length == 4) {
			String strKmtKbn = arg[2];
			String strKmtCode = arg[3];
			if ("1".equals(strKmtKbn)) {
				// 勘定取引先マスタ検索する
				return this.kmkMstDao.searchKmkTkMstData(strKaiCode, strKmkCode, strKmkName, strKmkNameK,
					strKmtCode, arg[0], arg[1]);
			}
		}
		// Unlike the other search methods here, a slip date that fails to parse is not swallowed:
		// the ParseException from DateUtil.toYMDDate leaves this method, as its throws clause
		// declares. An empty string skips parsing and the DAO receives a null date.
		Date slipDate = null;
		if (!"".equals(strSlipDate)) {
			slipDate = DateUtil.toYMDDate(strSlipDate);
		}
		return this.kmkMstDao.searchKmkMstData(strKaiCode, strKmkCode, strKmkName, strKmkNameK, slipDate,
			strKesiKbn, strSumKbn, strKmkCntGl, strBmnCode, strExcFlg, strNyuKin, strShutsuKin, strFurikaeFlg, arg[0],
			arg[1], strKmKCntUnAr, strKeihiFlg, strSaimuFlg, strSaikenFlg, strSaikesiFlg, strSisanFlg, strSiharaiFlg);
	}

	/**
	 * 共通マスタ（補助科目マスタ）を取得
	 *
	 * @param strKaiCode 会社コード
	 * @param strKmkCode 科目コード
	 * @param strHkmCode 補助コード
	 * @param strHkmName 補助名称
	 * @param strHkmNameK 補助名称カナ
	 * @param strSlipDate 起票日付
	 * @param strFurikaeFlg
	 * @param strNyuKin
	 * @param strShutsuKin
	 * @param strKeihiFlg
	 * @param strSaimuFlg
	 * @param strSaikenFlg
	 * @param strSaikesiFlg
	 * @param strSisanFlg
	 * @param strSiharaiFlg
	 * @param arg
	 * @return 共通マスタ（補助科目マスタ）リスト
	 */
	@Override
	public List searchHkmMstData(String strKaiCode, String strKmkCode, String strHkmCode, String strHkmName,
		String strHkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin, String strShutsuKin,
		String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
		String strSiharaiFlg, String... arg) {
		// The slip date is parsed only when the string is not empty, and a ParseException is
		// caught and ignored, so an unparseable date reaches the DAO as null, just as an empty one
		// does. Most search methods below repeat this pattern. arg must hold at least two elements
		// because arg[0] and arg[1] are read without a length check.
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.hkmMstDao.searchHkmMstData(strKaiCode, strKmkCode, strHkmCode, strHkmName, strHkmNameK,
			slipDate, strFurikaeFlg, strNyuKin, strShutsuKin, arg[0], arg[1], strKeihiFlg, strSaimuFlg, strSaikenFlg,
			strSaikesiFlg, strSisanFlg, strSiharaiFlg);
	}

	/**
	 * 共通マスタ（内訳マスタ）を取得
	 *
	 * @param strKaiCode 会社コード
	 * @param strKmkCode 科目コード
	 * @param strHkmCode 補助コード
	 * @param strUkmCode 内訳コード
	 * @param strUkmName 内訳名称
	 * @param strUkmNameK 内訳名称カナ
	 * @param strSlipDate 起票日付
	 * @param strFurikaeFlg
	 * @param strNyuKin
	 * @param strShutsuKin
	 * @param strKeihiFlg
	 * @param strSaimuFlg
	 * @param strSaikenFlg
	 * @param strSaikesiFlg
	 * @param strSisanFlg
	 * @param strSiharaiFlg
	 * @param arg
	 * @return 共通マスタ（内訳マスタ）リスト
	 */
	@Override
	public List searchUkmMstData(String strKaiCode, String strKmkCode, String strHkmCode, String strUkmCode,
		String strUkmName, String strUkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin,
		String strShutsuKin, String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg,
		String strSisanFlg, String strSiharaiFlg, String... arg) {
		// Same date rule as searchHkmMstData: empty or unparseable text gives a null date. Both
		// the kmk and the hkm codes travel with the ukm filters and the flag strings, and arg[0]
		// and arg[1] are required.
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.ukmMstDao.searchUkmMstData(strKaiCode, strKmkCode, strHkmCode, strUkmCode, strUkmName,
			strUkmNameK, slipDate, strFurikaeFlg, strNyuKin, strShutsuKin, arg[0], arg[1], strKeihiFlg, strSaimuFlg,
			strSaikenFlg, strSaikesiFlg, strSisanFlg, strSiharaiFlg);
	}

	/**
	 * 共通マスタ（摘要マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strTekKbn 摘要区分
	 * @param strDataKbn データ区分
	 * @param strTekCode 摘要コード
	 * @param strTekName 摘要名称
	 * @param strTekName_K 摘要名称カナ
	 * @param strSlipDate 起票日付
	 * @return 共通マスタ（摘要マスタ）リスト
	 */
	@Override
	public List searchTekMstData(String strKaiCode, String strTekKbn, String strDataKbn, String strTekCode,
		String strTekName, String strTekName_K, String strSlipDate) {
		// This search takes no varargs, so unlike most of its neighbours it never reads arg[0] or
		// arg[1]; the date follows the rule that empty or unparseable text gives null.
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.tekMstDao.searchTekMstData(strKaiCode, strTekKbn, strDataKbn, strTekCode, strTekName,
			strTekName_K, slipDate);
	}

	/**
	 * 共通マスタ（通貨マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strCurCode 通貨コード
	 * @param strCurName 通貨名称
	 * @param strCurname_K 通貨名称カナ
	 * @param strSlipDate 起票日付
	 * @param arg
	 * @return 共通マスタ（通貨マスタ）リスト
	 */
	@Override
	public List searchCurMstData(String strKaiCode, String strCurCode, String strCurName, String strCurname_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// arg[0] and arg[1] are forwarded after the date, so both must be present even though this
		// method names no other extras.
		return this.curMstDao.searchCurMstData(strKaiCode, strCurCode, strCurName, strCurname_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（消費税マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strZeiCode 消費税コード
	 * @param strZeiName 消費税名称
	 * @param strZeiName_K 消費税名称カナ
	 * @param strSlipDate 起票日付
	 * @param strUkmCode 内訳科目コード
	 * @param strHkmCode 補助科目コード
	 * @param strKmkCode 科目コード
	 * @param strUseUsKbnFlg
	 * @return 共通マスタ（消費税マスタ）リスト
	 */
	@Override
	public List searchSzeiMstData(String strKaiCode, String strZeiCode, String strZeiName, String strZeiName_K,
		String strSlipDate, String strUkmCode, String strHkmCode, String strKmkCode, String strUseUsKbnFlg) {
		// The kmk, hkm and ukm codes of the journal line go to the DAO together with the tax code
		// filters and strUseUsKbnFlg in a single call; no varargs are read.
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.szeiMstDao.searchSzeiMstData(strKaiCode, strZeiCode, strZeiName, strZeiName_K, slipDate,
			strUkmCode, strHkmCode, strKmkCode, strUseUsKbnFlg);
	}

	/**
	 * 共通マスタ（取引先マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strTriCode 取引先コード
	 * @param strTriName 取引先名称
	 * @param strTriName_K 取引先名称カナ
	 * @param strSlipDate 起票日付
	 * @param strKmkCode 科目コード
	 * @param strHkmCode 補助コード
	 * @param strUkmCode 内訳コード
	 * @param strSumCode 集計フラグ
	 * @param arg
	 * @return 共通マスタ（取引先マスタ）リスト
	 */
	@Override
	public List searchTriMstData(String strKaiCode, String strTriCode, String strTriName, String strTriName_K,
		String strSlipDate, String strKmkCode, String strHkmCode, String strUkmCode, String strSumCode, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		List lstResult = null;
		// When strSumCode is "1" the summary-customer query runs, and it receives neither the
		// parsed slip date nor the kmk, hkm and ukm codes. Any other value, including null, takes
		// the normal query, which uses all of them. Both branches forward arg[0] and arg[1].
		if ("1".equals(strSumCode)) {
			// 集計取引先
			lstResult = this.triMstDao
				.searchSumTriMstData(strKaiCode, strTriCode, strTriName, strTriName_K, arg[0], arg[1]);
		} else {
			lstResult = this.triMstDao.searchTriMstData(strKaiCode, strTriCode, strTriName, strTriName_K, slipDate,
				strKmkCode, strHkmCode, strUkmCode, arg[0], arg[1]);
		}
		return lstResult;
	}

	/**
	 * 共通マスタ（社員マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strEmpCode 社員コード
	 * @param strEmpName 社員名称
	 * @param strEmpName_K 社員名称カナ
	 * @param strSlipDate 起票日付
	 * @param arg
	 * @return 共通マスタ（社員マスタ）リスト
	 */
	@Override
	public List searchEmpMstData(String strKaiCode, String strEmpCode, String strEmpName, String strEmpName_K,
		String strSlipDate, String... arg) {
		// arg[2] is read before anything else, so arg needs at least three elements. When it is
		// "1" the lookup goes through the user master, matches on arg[3] (so four elements are
		// needed) and skips date parsing entirely. Otherwise the usual date-filtered search runs
		// with arg[0] and arg[1].
		if ("1".equals(arg[2])) {
			// ユーザマスタのデータを取得する
			return this.empMstDao.searchEmpMstDataByUser(strKaiCode, strEmpCode, strEmpName, strEmpName_K,
				arg[3]);
		}
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.empMstDao.searchEmpMstData(strKaiCode, strEmpCode, strEmpName, strEmpName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理01マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strKnrCode KNRコード
	 * @param strKnrName KNR名称
	 * @param strKnrName_K KNR名称カナ
	 * @param strSlipDate 起票日付
	 * @param arg
	 * @return 共通マスタ（管理01マスタ）リスト
	 */
	@Override
	public List searchKnr1MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		// The six knr searches, this one through searchKnr6MstData, differ only in which DAO they
		// call: each parses the date the same way and requires arg[0] and arg[1].
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.knr1MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理02マスタ）を取得
	 * @param strKaiCode
	 * @param strKnrCode
	 * @param strKnrName
	 * @param strKnrName_K
	 * @param strSlipDate
	 * @param arg
	 * @return 共通マスタ（管理02マスタ）リスト
	 */
	@Override
	public List searchKnr2MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// Same call shape as searchKnr1MstData, directed at the second knr DAO; parameter
		// positions are identical.
		return this.knr2MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理03マスタ）を取得
	 * @param strKaiCode
	 * @param strKnrCode
	 * @param strKnrName
	 * @param strKnrName_K
	 * @param strSlipDate
	 * @param arg
	 * @return 共通マスタ（管理03マスタ）リスト
	 */
	@Override
	public List searchKnr3MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.knr3MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理04マスタ）を取得
	 * @param strKaiCode
	 * @param strKnrCode
	 * @param strKnrName
	 * @param strKnrName_K
	 * @param strSlipDate
	 * @param arg
	 * @return 共通マスタ（管理04マスタ）リスト
	 */
	@Override
	public List searchKnr4MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.knr4MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理05マスタ）を取得
	 * @param strKaiCode
	 * @param strKnrCode
	 * @param strKnrName
	 * @param strKnrName_K
	 * @param strSlipDate
	 * @param arg
	 * @return 共通マスタ（管理05マスタ）リスト
	 */
	@Override
	public List searchKnr5MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		return this.knr5MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（管理06マスタ）を取得
	 * @param strKaiCode
	 * @param strKnrCode
	 * @param strKnrName
	 * @param strKnrName_K
	 * @param strSlipDate
	 * @param arg
	 * @return 共通マスタ（管理06マスタ）リスト
	 */
	@Override
	public List searchKnr6MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
		String strSlipDate, String... arg) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// Last of the six knr searches; same date rule and the same two required extras.
		return this.knr6MstDao.searchKnrMstData(strKaiCode, strKnrCode, strKnrName, strKnrName_K, slipDate,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（環境マスタ）を取得
	 * @param strCurCode
	 * @param strKaiCode
	 * @param strKaiName 名称
	 * @param strSlipDate 起票日付
	 * @return 共通マスタ（環境マスタ）リスト
	 */
	@Override
	public List searchEnvMstData(String strCurCode, String strKaiCode, String strKaiName, String strSlipDate) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// The parameter order here is currency code first, then company code, and the DAO call
		// keeps that order, so callers must not swap them.
		return this.envMstDao.searchEnvMstData(strCurCode, strKaiCode, strKaiName, slipDate);
	}

	/**
	 * 共通マスタ（部門マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strDepCode 部門コード
	 * @param strDepName 名称
	 * @param strDepName_K
	 * @param strSlipDate 起票日付
	 * @param strDpkSsk 指定時は階層検索を行う
	 * @param strBmnKbn
	 * @param strUpBmnCode
	 * @param strDpkLvl
	 * @param strBaseDpkLvl
	 * @param strBaseBmnCode
	 * @return 共通マスタ（部門マスタ）リスト
	 */
	@Override
	public List searchBmnMstData(String strKaiCode, String strDepCode, String strDepName, String strDepName_K,
		String strSlipDate, String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl,
		String strBaseDpkLvl, String strBaseBmnCode) {
		Date slipDate = null;
		try {
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		List lstResult = null;
		// A non-empty strDpkSsk selects the hierarchy search, which takes the level and
		// base-department filters but not the parsed slip date. Null or empty falls back to the
		// date-filtered search, which ignores strBmnKbn, strUpBmnCode, strDpkLvl, strBaseDpkLvl
		// and strBaseBmnCode. For example, strDpkSsk "1" takes the hierarchy path even when
		// strSlipDate is set, though the date is still parsed above.
		if (strDpkSsk != null && !"".equals(strDpkSsk)) {
			lstResult = this.bmnMstDao.searchBmnMstLvlData(strKaiCode, strDepCode, strDepName, strDepName_K, strDpkSsk,
				strBmnKbn, strUpBmnCode, strDpkLvl, strBaseDpkLvl, strBaseBmnCode);
		} else {
			lstResult = this.bmnMstDao.searchBmnMstData(strKaiCode, strDepCode, strDepName, strDepName_K, slipDate);
		}
		return lstResult;
	}

	/**
	 * 共通マスタ（勘定科目取引先マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strKmtCode 勘定科目コード
	 * @param strKmtName 名称
	 * @param strKmtName_K
	 * @param arg
	 * @return 共通マスタ（勘定科目取引先マスタ）リスト
	 */
	@Override
	public List searchKmtMstData(String strKaiCode, String strKmtCode, String strKmtName, String strKmtName_K,
		String... arg) {
		// No date is involved: the company, code and name filters plus arg[0] and arg[1] go
		// straight to the DAO.
		return this.kmtMstDao.searchKmtMstData(strKaiCode, strKmtCode, strKmtName, strKmtName_K, arg[0],
			arg[1]);
	}

	/**
	 * 共通マスタ（CFL使用マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strCflCode CFLコード
	 * @param strCflName 名称
	 * @param strCflName_K
	 * @param strSumKbn
	 * @param arg
	 * @return 共通マスタ（CFL使用マスタ）リスト
	 */
	@Override
	public List searchCflMstData(String strKaiCode, String strCflCode, String strCflName, String strCflName_K,
		String strSumKbn, String... arg) {
		// The sum kbn and arg[0], arg[1] are forwarded to getCflMstData; there is no slip date
		// filter.
		return this.cflMstDao.getCflMstData(strKaiCode, strCflCode, strCflName, strCflName_K, strSumKbn,
			arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（担当者マスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strZgnCode 担当コード
	 * @param strZgnName 名称
	 * @param arg
	 * @return 共通マスタ（担当者マスタ）リスト
	 */
	@Override
	public List searchZgnMstData(String strKaiCode, String strZgnCode, String strZgnName, String... arg) {
		// Only company, code and name plus the two required extras reach the DAO; there is no
		// kana-name filter or date.
		return this.zgnMstDao.getZgnMstData(strKaiCode, strZgnCode, strZgnName, arg[0], arg[1]);
	}

	/**
	 * 共通マスタ（ユーザーマスタ）を取得
	 * @param strKaiCode 会社コード
	 * @param strUsrCode ユーザーコード
	 * @param strUsrName 名称
	 * @param strUsrName_K カナ名称
	 * @return 共通マスタ（ユーザーマスタ）リスト
	 */
	@Override
	public List searchUsrMstData(String strKaiCode, String strUsrCode, String strUsrName, String strUsrName_K) {
		return this.usrMstDao.searchUsrMstData(strKaiCode, strUsrCode, strUsrName, strUsrName_K);
	}

	/**
	 * 共通マスタ（GL伝票テーブル(ヘッダー)マスタ）取得
	 * @param strKaiCode 会社コード
	 * @param strSwkDenNo
	 * @param swdDenDate
	 * @param strSwkTek
	 * @param strSwkDenSyu
	 * @param strSwkUpdKbn
	 * @return GL伝票テーブル(ヘッダー)マスタ
	 */
	@Override
	public List searchGlSwkHdrData(String strKaiCode, String strSwkDenNo, Date swdDenDate, String strSwkTek,
		String strSwkDenSyu, String strSwkUpdKbn) {
		// The header search takes an already parsed Date, so callers convert the slip date
		// themselves, unlike the string-date search methods above.
		return this.glSwkHdrDao.searchGlSwkHdrData(strKaiCode, strSwkDenNo, swdDenDate, strSwkTek,
			strSwkDenSyu, strSwkUpdKbn);
	}

	/**
	 *  会社マスタを取得
	 * @param strKaiCode
	 * @return 会社マスタ
	 */
	@Override
	public CMP_MST findCmpMstInfo(String strKaiCode) {
		return this.cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);
	}

	/**
	 *  GLコントロールマスタを取得
	 * @param strKaiCode
	 * @return GLコントロールマスタ
	 */
	@Override
	public GL_CTL_MST findGlCtlMstInfo(String strKaiCode) {
		return this.glCtlMstDao.getGL_CTL_MSTByIKaicode(strKaiCode);
	}

	/**
	 *  シミュレーション設定を取得
	 * @param kaiCode
	 * @param year
	 * @param month
	 * @return　シミュレーション設定情報
	 */
	@Override
	public SIM_CTL findSimCtl(String kaiCode, int year, int month) {
		// The simulation control row is keyed by company code, year and month, with year and month
		// passed as ints.
		return simCtlDao.getSimCtlByKaiCodeNendoSimmon(kaiCode, year, month);
	}

	/**
	 *  通貨マスタを取得
	 * @param strKaiCode
	 * @param strCurCode
	 * @param slipDate
	 * @return 通貨マスタ
	 */
	@Override
	public CUR_MST findCurMstInfo(String strKaiCode, String strCurCode, Date slipDate) {
		// getAllMoneyInfo calls this with a null slipDate for both the base and the entered
		// currency.
		return this.curMstDao.searchCurMstInfo(strKaiCode, strCurCode, slipDate);
	}

	/**
	 *  消費税マスタを取得
	 * @param kaiCode
	 * @param slipDate
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @param zeiCode
	 * @return 消費税マスタ
	 */
	@Override
	public SZEI_MST findTaxInfo(String kaiCode, Date slipDate, String kmkCode, String hkmCode, String ukmCode,
		String zeiCode) {
		// getAllMoneyInfo uses this to obtain the tax rate and US_KBN for a tax code; the line's
		// kmk, hkm and ukm codes go along with it.
		return this.szeiMstDao.searchSzeiName(kaiCode, slipDate, kmkCode, hkmCode, ukmCode, zeiCode);
	}

	/**
	 * 部門名取得
	 * @param conditonMap
	 * @return 名称
	 */
	@Override
	public String getDepInfo(Map conditonMap) {
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strDepCode = (String) conditonMap.get("depCode");
		Date slipDate = null;
		try {
			// Here the guard is Util.isNullOrEmpty rather than a comparison with the empty string;
			// an unparseable date is still swallowed and searchDepNames gets null.
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		BMN_MST bmnMst = this.bmnMstDao.searchDepNames(slipDate, strKaiCode, strDepCode);

		// Returns the short department name, or null when searchDepNames finds no row.
		if (bmnMst != null) {
			return bmnMst.getDEP_NAME_S();
		} else {
			return null;
		}

	}

	/**
	 * 勘定科目情報取得
	 * @param conditonMap
	 * @return 勘定科目情報
	 */
	@Override
	public Map<String, Object> getDetailDataByItem(Map conditonMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The company key read here is appropriateKaiCode, not kaiCode, and the employee code
		// comes from empCode. kmkCntAr and kmkCntAp are read through Util.avoidNull, while the
		// other keys are plain casts, so a non-String value under any of those keys throws
		// ClassCastException.
		String strKaiCode = (String) conditonMap.get("appropriateKaiCode");
		String strCtrlItem = (String) conditonMap.get("ctrlItem");
		String strUsrCode = (String) conditonMap.get("empCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strKesiKbn = (String) conditonMap.get("kesiKbn");
		String strSumKbn = (String) conditonMap.get("sumKbn");
		String strKmkCntGl = (String) conditonMap.get("kmkCntGl");
		String strBmnCode = (String) conditonMap.get("bmnCode");
		String strExcFlg = (String) conditonMap.get("excFlg");
		String strNyuKin = (String) conditonMap.get("nyuKin");
		String strShutsuKin = (String) conditonMap.get("shutsuKin");
		String strFurikaeFlg = (String) conditonMap.get("furikaeFlg");
		String strKmKCntAr = Util.avoidNull(conditonMap.get("kmkCntAr"));
		String strKmKCntAp = Util.avoidNull(conditonMap.get("kmkCntAp"));
		String strKmKCntUnAr = (String) conditonMap.get("kmkCntUnAr");
		String strKeihiFlg = (String) conditonMap.get("keihiFlg");
		String strSaimuFlg = (String) conditonMap.get("saimuFlg");
		String strSaikenFlg = (String) conditonMap.get("saikenFlg");
		String strSaikesiFlg = (String) conditonMap.get("saikesiFlg");
		String strSisanFlg = (String) conditonMap.get("sisanFlg");
		String strSiharaiFlg = (String) conditonMap.get("siharaiFlg");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {

				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// All twenty filters go into one findKmkNameS call that returns a single row, and whether
		// that row exists decides every entry of the returned map.
		KMK_MST kmkMst = this.kmkMstDao.findKmkNameS(slipDate, strKaiCode, strBmnCode, strCtrlItem, strSumKbn,
			strKmkCntGl, strNyuKin, strShutsuKin, strKesiKbn, strExcFlg, strFurikaeFlg, strKmKCntAr, strKmKCntAp,
			strKmKCntUnAr, strKeihiFlg, strSaimuFlg, strSaikenFlg, strSaikesiFlg, strSisanFlg, strSiharaiFlg);
		// On a hit the map carries existFlag "1" plus the account settings the entry screen needs.
		// On a miss it carries only existFlag "0" and an empty KMK_NAME_S, so callers must check
		// existFlag before reading any other key.
		if (kmkMst != null) {
			// 存在フラグ
			map.put("existFlag", "1");
			// 名称
			map.put("KMK_NAME_S", String.valueOf(kmkMst.getKMK_NAME_S()));
			// 補助科目管理区分
			map.put("HKM_KBN", String.valueOf(kmkMst.getHKM_KBN()));
			// KBN holds the same HKM_KBN value under a generic key; getDetailDataBySubItem fills
			// KBN from UKM_KBN, and getDetailDataByUkmCode sets no KBN at all.
			map.put("KBN", String.valueOf(kmkMst.getHKM_KBN()));
			// 売上税区分
			map.put("URI_ZEI_FLG", String.valueOf(kmkMst.getURI_ZEI_FLG()));
			// 仕入税区分
			map.put("SIR_ZEI_FLG", String.valueOf(kmkMst.getSIR_ZEI_FLG()));
			// 消費税コード
			map.put("ZEI_CODE", kmkMst.getZEI_CODE());
			// 消費税マスタ情報取得
			map.putAll(getSzeiMst(strKaiCode, kmkMst.getZEI_CODE()));
			// 社員名取得
			map.put("EMP_NAME_S", this.getEmpName(strKaiCode, strUsrCode));
			// 取引先入力区分
			map.put("TRI_CODE_FLG", String.valueOf(kmkMst.getTRI_CODE_FLG()));
			// 社員コード必須区分
			map.put("EMP_CODE_FLG", String.valueOf(kmkMst.getEMP_CODE_FLG()));
			// 管理1-6
			map.put("KNR_FLG_1", String.valueOf(kmkMst.getKNR_FLG_1()));
			// The tax entries merged above come from getSzeiMst, which looks the tax code up
			// without a date; when that code has no row, ZEI_NAME_S and SZEI_KEI_KBN are simply
			// absent. EMP_NAME_S comes from the private getEmpName, which yields an empty string
			// rather than null for an unknown employee. ZEI_CODE is stored as returned, while the
			// other fields are turned into text with String.valueOf.
			map.put("KNR_FLG_2", String.valueOf(kmkMst.getKNR_FLG_2()));
			map.put("KNR_FLG_3", String.valueOf(kmkMst.getKNR_FLG_3()));
			map.put("KNR_FLG_4", String.valueOf(kmkMst.getKNR_FLG_4()));
			map.put("KNR_FLG_5", String.valueOf(kmkMst.getKNR_FLG_5()));
			map.put("KNR_FLG_6", String.valueOf(kmkMst.getKNR_FLG_6()));
			// 計上日付利用区分1
			map.put("HM_FLG_1", String.valueOf(kmkMst.getHM_FLG_1()));
			// 計上日付利用区分2
			map.put("HM_FLG_2", String.valueOf(kmkMst.getHM_FLG_2()));
			// 計上日付利用区分3
			map.put("HM_FLG_3", String.valueOf(kmkMst.getHM_FLG_3()));
			// 設備フラグ
			map.put("HAS_FLG", String.valueOf(kmkMst.getHAS_FLG()));
			// MCRフラグ
			map.put("MCR_FLG", String.valueOf(kmkMst.getMCR_FLG()));
			// 社員コード
			map.put("EMP_CODE", strUsrCode);
		} else {
			// 存在フラグ
			map.put("existFlag", "0");
			// 名称
			map.put("KMK_NAME_S", "");
		}
		return map;
	}

	/**
	 * 補助科目情報取得
	 * @param conditonMap
	 * @return 補助科目情報
	 */
	@Override
	public Map<String, Object> getDetailDataBySubItem(Map conditonMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The keys are the same as in getDetailDataByItem plus ctrlSubItem; the subsidiary-item
		// row drives the map exactly as the account row does there.
		String strKaiCode = (String) conditonMap.get("appropriateKaiCode");
		String strCtrlItem = (String) conditonMap.get("ctrlItem");
		String strUsrCode = (String) conditonMap.get("empCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strCtrlSubItem = (String) conditonMap.get("ctrlSubItem");
		String strNyuKin = (String) conditonMap.get("nyuKin");
		String strShutsuKin = (String) conditonMap.get("shutsuKin");
		String strFurikaeFlg = (String) conditonMap.get("furikaeFlg");
		String strKeihiFlg = (String) conditonMap.get("keihiFlg");
		String strSaimuFlg = (String) conditonMap.get("saimuFlg");
		String strSaikenFlg = (String) conditonMap.get("saikenFlg");
		String strSaikesiFlg = (String) conditonMap.get("saikesiFlg");
		String strSisanFlg = (String) conditonMap.get("sisanFlg");
		String strSiharaiFlg = (String) conditonMap.get("siharaiFlg");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		HKM_MST hkmMst = this.hkmMstDao.searchHkmNameS(slipDate, strKaiCode, strCtrlItem, strCtrlSubItem, strNyuKin,
			strShutsuKin, strFurikaeFlg, strKeihiFlg, strSaimuFlg, strSaikenFlg, strSaikesiFlg, strSisanFlg,
			strSiharaiFlg);
		// On a miss only existFlag "0" and an empty HKM_NAME_S are written; every other key is
		// absent.
		if (hkmMst != null) {
			// 存在フラグ
			map.put("existFlag", "1");
			// 名称
			map.put("HKM_NAME_S", String.valueOf(hkmMst.getHKM_NAME_S()));
			// 内訳科目管理区分
			map.put("UKM_KBN", String.valueOf(hkmMst.getUKM_KBN()));
			// At this level KBN carries UKM_KBN, matching the generic key that getDetailDataByItem
			// fills from HKM_KBN.
			map.put("KBN", String.valueOf(hkmMst.getUKM_KBN()));

			// 売上税区分
			map.put("URI_ZEI_FLG", String.valueOf(hkmMst.getURI_ZEI_FLG()));
			// 仕入税区分
			map.put("SIR_ZEI_FLG", String.valueOf(hkmMst.getSIR_ZEI_FLG()));
			// 消費税コード
			map.put("ZEI_CODE", hkmMst.getZEI_CODE());
			// 消費税マスタ情報取得
			map.putAll(getSzeiMst(strKaiCode, hkmMst.getZEI_CODE()));
			// 社員名取得
			map.put("EMP_NAME_S", this.getEmpName(strKaiCode, strUsrCode));
			// 取引先入力区分
			map.put("TRI_CODE_FLG", String.valueOf(hkmMst.getTRI_CODE_FLG()));
			// 社員コード必須区分
			map.put("EMP_CODE_FLG", String.valueOf(hkmMst.getEMP_CODE_FLG()));
			// 管理1-6
			map.put("KNR_FLG_1", String.valueOf(hkmMst.getKNR_FLG_1()));
			map.put("KNR_FLG_2", String.valueOf(hkmMst.getKNR_FLG_2()));
			map.put("KNR_FLG_3", String.valueOf(hkmMst.getKNR_FLG_3()));
			map.put("KNR_FLG_4", String.valueOf(hkmMst.getKNR_FLG_4()));
			map.put("KNR_FLG_5", String.valueOf(hkmMst.getKNR_FLG_5()));
			map.put("KNR_FLG_6", String.valueOf(hkmMst.getKNR_FLG_6()));
			// 計上日付利用区分1
			map.put("HM_FLG_1", String.valueOf(hkmMst.getHM_FLG_1()));
			// 計上日付利用区分2
			map.put("HM_FLG_2", String.valueOf(hkmMst.getHM_FLG_2()));
			// 計上日付利用区分3
			map.put("HM_FLG_3", String.valueOf(hkmMst.getHM_FLG_3()));
			// 設備フラグ
			map.put("HAS_FLG", String.valueOf(hkmMst.getHAS_FLG()));
			// MCRフラグ
			map.put("MCR_FLG", String.valueOf(hkmMst.getMCR_FLG()));
			// 社員コード
			map.put("EMP_CODE", strUsrCode);
		} else {
			// 存在フラグ
			map.put("existFlag", "0");
			// 名称
			map.put("HKM_NAME_S", "");
		}
		return map;
	}

	/**
	 * 内訳科目名存在チェックと情報取得
	 * @param conditonMap
	 * @return 内訳科目名存在チェックと情報取得
	 */
	@Override
	public Map<String, Object> getDetailDataByUkmCode(Map conditonMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		String strKaiCode = (String) conditonMap.get("appropriateKaiCode");
		String strCtrlItem = (String) conditonMap.get("ctrlItem");
		String strUsrCode = (String) conditonMap.get("empCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strCtrlSubItem = (String) conditonMap.get("ctrlSubItem");
		String strUkmCode = (String) conditonMap.get("ukmCode");
		String strNyuKin = (String) conditonMap.get("nyuKin");
		String strShutsuKin = (String) conditonMap.get("shutsuKin");
		String strFurikaeFlg = (String) conditonMap.get("furikaeFlg");
		String strKeihiFlg = (String) conditonMap.get("keihiFlg");
		String strSaimuFlg = (String) conditonMap.get("saimuFlg");
		String strSaikenFlg = (String) conditonMap.get("saikenFlg");
		String strSaikesiFlg = (String) conditonMap.get("saikesiFlg");
		String strSisanFlg = (String) conditonMap.get("sisanFlg");
		String strSiharaiFlg = (String) conditonMap.get("siharaiFlg");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// The breakdown-item row is matched on the kmk, hkm and ukm codes together with the flag
		// filters.
		UKM_MST ukmMst = this.ukmMstDao.searchUkmNameS(slipDate, strKaiCode, strCtrlItem, strCtrlSubItem, strUkmCode,
			strNyuKin, strShutsuKin, strFurikaeFlg, strKeihiFlg, strSaimuFlg, strSaikenFlg, strSaikesiFlg, strSisanFlg,
			strSiharaiFlg);
		// A hit writes the same keys as getDetailDataBySubItem, with UKM_NAME_S in place of
		// HKM_NAME_S, but no kbn or KBN entry; a miss writes only existFlag "0" and an empty
		// UKM_NAME_S.
		if (ukmMst != null) {
			// 存在フラグ
			map.put("existFlag", "1");
			// 名称
			map.put("UKM_NAME_S", String.valueOf(ukmMst.getUKM_NAME_S()));
			// 売上税区分
			map.put("URI_ZEI_FLG", String.valueOf(ukmMst.getURI_ZEI_FLG()));
			// 仕入税区分
			map.put("SIR_ZEI_FLG", String.valueOf(ukmMst.getSIR_ZEI_FLG()));
			// 消費税コード
			map.put("ZEI_CODE", ukmMst.getZEI_CODE());
			// 消費税マスタ情報取得
			map.putAll(getSzeiMst(strKaiCode, ukmMst.getZEI_CODE()));
			// 社員名取得
			map.put("EMP_NAME_S", this.getEmpName(strKaiCode, strUsrCode));
			// 取引先入力区分
			map.put("TRI_CODE_FLG", String.valueOf(ukmMst.getTRI_CODE_FLG()));
			// 社員コード必須区分
			map.put("EMP_CODE_FLG", String.valueOf(ukmMst.getEMP_CODE_FLG()));
			// 管理1-6
			map.put("KNR_FLG_1", String.valueOf(ukmMst.getKNR_FLG_1()));
			map.put("KNR_FLG_2", String.valueOf(ukmMst.getKNR_FLG_2()));
			map.put("KNR_FLG_3", String.valueOf(ukmMst.getKNR_FLG_3()));
			map.put("KNR_FLG_4", String.valueOf(ukmMst.getKNR_FLG_4()));
			map.put("KNR_FLG_5", String.valueOf(ukmMst.getKNR_FLG_5()));
			map.put("KNR_FLG_6", String.valueOf(ukmMst.getKNR_FLG_6()));
			// 計上日付利用区分1
			map.put("HM_FLG_1", String.valueOf(ukmMst.getHM_FLG_1()));
			// 計上日付利用区分2
			map.put("HM_FLG_2", String.valueOf(ukmMst.getHM_FLG_2()));
			// 計上日付利用区分3
			map.put("HM_FLG_3", String.valueOf(ukmMst.getHM_FLG_3()));
			// 設備フラグ
			map.put("HAS_FLG", String.valueOf(ukmMst.getHAS_FLG()));
			// MCRフラグ
			map.put("MCR_FLG", String.valueOf(ukmMst.getMCR_FLG()));
			// 社員コード
			map.put("EMP_CODE", strUsrCode);
		} else {
			// 存在フラグ
			map.put("existFlag", "0");
			// 名称
			map.put("UKM_NAME_S", "");
		}
		return map;
	}

	/**
	 * 取引先マスタの取引先名称取得
	 * @param conditonMap
	 * @return 取引先マスタの取引先名称
	 */
	@Override
	public String getTriName(Map conditonMap) {
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strTriCode = (String) conditonMap.get("triCode");
		String strKmkCode = (String) conditonMap.get("kmkCode");
		String strHkmCode = (String) conditonMap.get("hkmCode");
		String strUkmCode = (String) conditonMap.get("ukmCode");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}

		// The customer is matched with the slip date and the line's kmk, hkm and ukm codes as well
		// as its code, whereas getTriNameS below uses only company and customer code. The short
		// name is returned, or null when no row matches.
		TRI_MST triMst = this.triMstDao.searchTriNames(strKaiCode, slipDate, strKmkCode, strHkmCode, strUkmCode,
			strTriCode);

		if (triMst != null) {
			return triMst.getTRI_NAME_S();
		} else {
			return null;
		}
	}

	/**
	 * 取引先名称取得
	 * @param conditonMap
	 * @return 取引先名称
	 */
	@Override
	public String getTriNameS(Map conditonMap) {
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strTriCode = (String) conditonMap.get("triCode");
		// There are no date or account filters here; the result is TRI_NAME_S or null.
		TRI_MST triMst = this.triMstDao.getTRI_MSTByKaicodeTricode(strKaiCode, strTriCode);
		if (triMst != null) {
			return triMst.getTRI_NAME_S();
		} else {
			return null;
		}
	}

	/**
	 * 取引先マスタの取引先情報
	 * @param conditonMap
	 * @return 取引先マスタの取引先情報を取得
	 */
	@Override
	public TRI_MST getTriInfo(Map conditonMap) {
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strTriCode = (String) conditonMap.get("triCode");
		// Returns the customer row itself, or null when none matches.
		TRI_MST triMst = this.triMstDao.getTRI_MSTByKaicodeTricode(strKaiCode, strTriCode);
		if (triMst != null) {
			return triMst;
		} else {
			return null;
		}
	}

	/**
	 * 摘要情報取得
	 * @param conditonMap
	 * @return 摘要情報
	 */
	@Override
	public Map<String, Object> getSlipTek(Map conditonMap) {
		Map<String, Object> map = new HashMap<String, Object>();
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strTekKbn = (String) conditonMap.get("tekKbn");
		String strDataKbn = (String) conditonMap.get("dataKbn");
		String strSlipTekCode = (String) conditonMap.get("slipTekCode");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// A hit gives existFlag "1" with TEK_NAME; a miss gives "0" with an empty TEK_NAME, so the
		// TEK_NAME key is written in both cases.
		TEK_MST tekMst = this.tekMstDao.searchTekName(strKaiCode, slipDate, strTekKbn, strDataKbn, strSlipTekCode);
		if (tekMst != null) {
			map.put("existFlag", "1");
			map.put("TEK_NAME", tekMst.getTEK_NAME());
		} else {
			map.put("existFlag", "0");
			map.put("TEK_NAME", "");
		}
		return map;
	}

	/**
	 * 金額情報取得
	 * @param conditonMap
	 * @return 金額情報
	 * @throws ParseException
	 */
	@Override
	public Map<String, Object> getAllMoneyInfo(Map conditonMap) throws ParseException {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 起票日付
		String strSlipDate = (String) conditonMap.get("slipDate");
		// 発生日
		String strOccurDate = (String) conditonMap.get("occurDate");
		// 通貨コード
		String strCurCode = (String) conditonMap.get("curCode");
		// 通貨レート
		String strNumRate = Util.avoidNull(conditonMap.get("numRate"));
		// 入力金額
		String strInputAmount = (String) conditonMap.get("inputAmount");
		// kmkCode, hkmCode and ukmCode feed only the tax lookup; numRate is the one key read
		// through Util.avoidNull.
		String strZeiCode = (String) conditonMap.get("zeiCode");
		String strKmkCode = (String) conditonMap.get("kmkCode");
		String strHkmCode = (String) conditonMap.get("hkmCode");
		String strUkmCode = (String) conditonMap.get("ukmCode");
		String zeiFlag = (String) conditonMap.get("zeiFlag");
		String strBaseCurrencyCode = (String) conditonMap.get("baseCurrencyCode");
		// 判定フラグ
		String operationFlag = (String) conditonMap.get("operationFlag");
		Date slipDate;
		// The date used for the rate and the tax lookup is the occurrence date when one is given,
		// else the slip date; with both set, occurDate wins. A ParseException here is not caught
		// and leaves the method, unlike the date handling in the lookup methods.
		if (Util.isNullOrEmpty(strOccurDate)) {
			slipDate = DateUtil.toYMDDate(strSlipDate);
		} else {
			slipDate = DateUtil.toYMDDate(strOccurDate);
		}

		BigDecimal inputAmount;
		// An empty input amount counts as zero, so a blank field still yields a full result with
		// zero amounts; non-numeric text makes new BigDecimal throw NumberFormatException.
		if (Util.isNullOrEmpty(strInputAmount)) {
			inputAmount = new BigDecimal("0");
		} else {
			inputAmount = new BigDecimal(strInputAmount);
		}
		// 会社マスタ
		CMP_MST cmpMst = findCmpMstInfo(strKaiCode);
		// 自国通貨マスタ
		CUR_MST curMst = findCurMstInfo(strKaiCode, strBaseCurrencyCode, null);
		// Currency rows are looked up with a null date. If the base currency has no row, the
		// result is a map holding only existFlag "0", and the same happens for the entered
		// currency below; a successful result carries no existFlag key at all.
		if (curMst == null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("existFlag", "0");
			return map;
		}
		// 自国通貨少数桁数
		int nDecKeta = curMst.getDEC_KETA();

		// ratePow and convKbn in the result come from the base currency row; only the decimal
		// digits are taken from the entered currency.
		int nRatePow = curMst.getRATE_POW();

		int nConvKbn = curMst.getCONV_KBN();
		// 外貨少数桁数
		int nForeignDecKeta = nDecKeta;
		CUR_MST curForeignMst = findCurMstInfo(strKaiCode, strCurCode, null);
		if (curForeignMst == null) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("existFlag", "0");
			return map;
		}
		// decKeta in the result and the rounding digits given to the tax calculation both come
		// from the entered currency. For example, a base currency with 0 digits and an entered
		// currency with 2 gives decKeta "2".
		nForeignDecKeta = curForeignMst.getDEC_KETA();
		// 通貨レート
		String strRate = null;
		// The rate is chosen in this order. A currency-changing operation (lostCurrencyFocus or
		// showBtnCurrencyDialog) fetches the rate for curCode on the chosen date. Otherwise
		// lostNumRate or any non-empty numRate keeps the typed value. Otherwise a blank curCode,
		// or one equal to the base code, gets "1.0000". Anything else fetches the rate. For
		// example, showBtnCurrencyDialog with numRate "105.5" still fetches, while an empty
		// operationFlag with numRate "105.5" keeps "105.5".
		if ("lostCurrencyFocus".equals(operationFlag) || "showBtnCurrencyDialog".equals(operationFlag)) {
			strRate = Util.avoidNull(BizUtil.getCurrencyRate(strCurCode, slipDate, strKaiCode));
		} else if ("lostNumRate".equals(operationFlag) || !Util.isNullOrEmpty(strNumRate)) {
			strRate = strNumRate;
		} else if (Util.isNullOrEmpty(strCurCode) || strCurCode.equals(strBaseCurrencyCode)) {
			strRate = "1.0000";
		} else {
			strRate = Util.avoidNull(BizUtil.getCurrencyRate(strCurCode, slipDate, strKaiCode));
		}
		// strRate must be numeric text by this point: an empty numRate under lostNumRate, or an
		// empty fetched value, makes Double.parseDouble throw NumberFormatException. The double is
		// used only for conversion, and curRate in the result keeps the original string.
		double rate = Double.parseDouble(strRate);
		// 税率
		String strTaxRate = "0.0";
		// 税区分
		String strDivision = "";
		// 税額
		BigDecimal szeiMoney = new BigDecimal(0);
		// 消費税名
		String strZeiName = "";
		// The defaults stand when no tax code is given or no tax row matches: ZEI_NAME_S "",
		// division "", taxRate "0.0" and a zero tax amount.
		if (!Util.isNullOrEmpty(strZeiCode)) {
			// 消費税マスタ
			SZEI_MST szeiMst = findTaxInfo(strKaiCode, slipDate, strKmkCode, strHkmCode, strUkmCode, strZeiCode);
			if (szeiMst != null) {
				strZeiName = szeiMst.getZEI_NAME_S();
				// 消費税率
				double taxRate = szeiMst.getZEI_RATE().doubleValue();
				// 税区分
				int division = szeiMst.getUS_KBN();
				// A US_KBN of 0 forces a zero tax and reports taxRate as 0.0 even when the row has
				// a rate. Any other value computes tax on the entered amount using the entered
				// currency's digits. zeiFlag "home" selects calculateTaxInside, and any other
				// value, including null, selects calculateTaxOutside.
				if (division != 0) {
					if ("home".equals(zeiFlag)) {
						szeiMoney = BizUtil.calculateTaxInside(inputAmount, taxRate, division, nForeignDecKeta,
							strKaiCode);
					} else {
						szeiMoney = BizUtil.calculateTaxOutside(inputAmount, taxRate, division, nForeignDecKeta,
							strKaiCode);
					}
				} else {
					szeiMoney = new BigDecimal(0);
					taxRate = 0.0;
				}
				// The rate is reported as a double, so a rate of 8 is reported as "8.0".
				strTaxRate = taxRate + "";
				// division is the raw US_KBN as text, so it is "0" when tax was forced to zero,
				// which differs from the "" left when there is no tax row.
				strDivision = division + "";
			}
		}
		// 本邦通貨金額
		BigDecimal baseMoney = inputAmount;
		// 基軸税金額
		BigDecimal baseszeiMoney = szeiMoney;

		// Amounts are converted only when the entered currency differs from the base code; then
		// the amount and the tax both go through convertToBaseCurrency with the same rate and
		// currency rows. In the same-currency case baseMoney and baseszeiMoney are the same
		// objects as inputAmount and szeiMoney. curCode must not be null here because equals is
		// called on it.
		if (!strCurCode.equals(strBaseCurrencyCode)) {
			baseMoney = BizUtil.convertToBaseCurrency(inputAmount, rate, curMst, curForeignMst, cmpMst);
			baseszeiMoney = BizUtil.convertToBaseCurrency(szeiMoney, rate, curMst, curForeignMst, cmpMst);
		}
		// Amounts are stored as BigDecimal while digit counts, kbn values and rates are stored as
		// strings, so callers must read each key with its own type.
		Map<String, Object> map = new HashMap<String, Object>();
		// 外貨少数桁数
		map.put("decKeta", String.valueOf(nForeignDecKeta));
		// レート乗数
		map.put("ratePow", String.valueOf(nRatePow));
		// 換算区分
		map.put("convKbn", String.valueOf(nConvKbn));
		//通貨レート
		map.put("curRate", strRate);
		// 本邦通貨金額
		map.put("baseMoney", baseMoney);
		// 消費税名
		map.put("ZEI_NAME_S", strZeiName);
		// 税区分
		map.put("division", strDivision);
		// 税率
		map.put("taxRate", strTaxRate);
		// 税額
		map.put("szeiMoney", szeiMoney);
		// 基軸税金額
		map.put("baseszeiMoney", baseszeiMoney);
		return map;
	}

	/**
	 * 社員名の取得
	 * @param conditonMap
	 * @return 社員名
	 */
	@Override
	public String getEmpName(Map conditonMap) {
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		// The code is read from employeeCode, unlike the detail lookups, which use empCode.
		String strEmployeeCode = (String) conditonMap.get("employeeCode");
		Date slipDate = null;
		try {
			if (!Util.isNullOrEmpty(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// The employee is matched on slip date, company and code; the short name is returned, or
		// null when no row matches.
		EMP_MST empMst = this.empMstDao.searchEmpNames(slipDate, strKaiCode, strEmployeeCode);
		if (empMst != null) {
			return empMst.getEMP_NAME_S();
		} else {
			return null;
		}
	}

	/**
	 * 管理情報取得(管理01-管理06)
	 *
	 * @param conditonMap
	 * @return 管理情報
	 */
	@Override
	public String getKnrName(Map conditonMap) {
		String strManagementFlag = (String) conditonMap.get("managementFlag");
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		String strManagementCode = (String) conditonMap.get("managementCode");
		String strKnrName = "";
		Date slipDate = null;
		try {
			// Only an exactly empty slipDate skips parsing here, because the guard compares with
			// "" instead of using Util.isNullOrEmpty as getDepInfo and getEmpName do.
			if (!"".equals(strSlipDate)) {
				slipDate = DateUtil.toYMDDate(strSlipDate);
			}
		} catch (ParseException e) {
			// pass
		}
		// managementFlag "kari1" through "kari6" picks which of the six knr DAOs and name getters
		// is used. Any other value, including null, runs no query and returns "", and a matching
		// flag with no row also returns the initial "".
		if ("kari1".equals(strManagementFlag)) {
			KNR1_MST knr1Mst = this.knr1MstDao.searchKnrNameS1(slipDate, strKaiCode, strManagementCode);
			if (knr1Mst != null) {
				strKnrName = knr1Mst.getKNR_NAME_S_1();
			}
		} else if ("kari2".equals(strManagementFlag)) {
			KNR2_MST knr2Mst = this.knr2MstDao.searchKnrNameS2(slipDate, strKaiCode, strManagementCode);
			if (knr2Mst != null) {
				strKnrName = knr2Mst.getKNR_NAME_S_2();
			}
		} else if ("kari3".equals(strManagementFlag)) {
			KNR3_MST knr3Mst = this.knr3MstDao.searchKnrNameS3(slipDate, strKaiCode, strManagementCode);
			if (knr3Mst != null) {
				strKnrName = knr3Mst.getKNR_NAME_S_3();
			}
		} else if ("kari4".equals(strManagementFlag)) {
			KNR4_MST knr4Mst = this.knr4MstDao.searchKnrNameS4(slipDate, strKaiCode, strManagementCode);
			if (knr4Mst != null) {
				strKnrName = knr4Mst.getKNR_NAME_S_4();
			}
		} else if ("kari5".equals(strManagementFlag)) {
			KNR5_MST knr5Mst = this.knr5MstDao.searchKnrNameS5(slipDate, strKaiCode, strManagementCode);
			if (knr5Mst != null) {
				strKnrName = knr5Mst.getKNR_NAME_S_5();
			}
		} else if ("kari6".equals(strManagementFlag)) {
			KNR6_MST knr6Mst = this.knr6MstDao.searchKnrNameS6(slipDate, strKaiCode, strManagementCode);
			if (knr6Mst != null) {
				strKnrName = knr6Mst.getKNR_NAME_S_6();
			}
		}
		return strKnrName;
	}

	/**
	 * 会社コードより会社名を取得
	 *
	 * @param kaiCode 会社コード
	 * @return 会社名
	 */
	@Override
	public String getKaiName(String kaiCode) {
		// This resolves the master-package ENV_MSTDao from the S2 singleton container rather than
		// using the injected envMstDao field, which is the common-package type; the container must
		// already be initialized.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// 会社名の取得
		jp.co.zaltefen.trans.master.dao.ENV_MSTDao env = (jp.co.zaltefen.trans.master.dao.ENV_MSTDao) container
			.getComponent(jp.co.zaltefen.trans.master.dao.ENV_MSTDao.class);
		ENV_MST envMst = env.getENV_MSTByKaicode(kaiCode);
		// The short company name passed through Util.avoidNull is returned when a row exists, and
		// null only when none does; getDetailDataByAppropriateCompany treats both null and empty
		// as not found.
		if (envMst != null) {
			return Util.avoidNull(envMst.getKAI_NAME_S());
		}
		return null;
	}

	/**
	 * 社員名称を取得
	 *
	 * @param kaiCode 会社コード
	 * @param empCode 社員コード
	 * @return 社員名称
	 */
	private String getEmpName(String kaiCode, String empCode) {
		// The employee DAO is also resolved from the container rather than from the empMstDao
		// field, and the lookup uses company and code with no date. An unknown code yields "", so
		// a miss puts an empty EMP_NAME_S into the detail maps rather than null.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		jp.co.zaltefen.trans.master.dao.EMP_MSTDao emp = (jp.co.zaltefen.trans.master.dao.EMP_MSTDao) container
			.getComponent(jp.co.zaltefen.trans.master.dao.EMP_MSTDao.class);
		EMP_MST empMst = emp.getEMP_MSTByKaicodeEmpcode(kaiCode, empCode);
		if (empMst != null) {
			return empMst.getEMP_NAME_S();
		} else {
			return "";
		}
	}

	/**
	 * 消費税マスタ情報
	 * @param kaiCode
	 * @param zeiCode
	 * @return 消費税マスタ情報
	 */
	private Map<String, Object> getSzeiMst(String kaiCode, String zeiCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		S2Container container = SingletonS2ContainerFactory.getContainer();

		jp.co.zaltefen.trans.master.dao.SZEI_MSTDao szei = (jp.co.zaltefen.trans.master.dao.SZEI_MSTDao) container
			.getComponent(jp.co.zaltefen.trans.master.dao.SZEI_MSTDao.class);
		// The tax code is looked up without a date through a container-resolved DAO. With no row
		// the map stays empty, so putAll in the detail methods adds nothing.
		SZEI_MST szeiMst = szei.getSZEI_MSTByKaicodeSzeicode(kaiCode, zeiCode);
		if (szeiMst != null) {
			map.put("ZEI_NAME_S", szeiMst.getZEI_NAME_S());

			String szeiKeiKbn = "0";
			// SZEI_KEI_KBN is "0" unless both US_KBN and the rate are non-zero. For example,
			// US_KBN 2 with rate 8 gives "2", while US_KBN 2 with rate 0 gives "0"; the rate is
			// compared as a float.
			if (szeiMst.getUS_KBN() != 0 && szeiMst.getZEI_RATE().floatValue() != 0) {
				szeiKeiKbn = Integer.toString(szeiMst.getUS_KBN());
			}
			map.put("SZEI_KEI_KBN", szeiKeiKbn);
		}
		return map;
	}

	/**
	 * Checks the posting company named by appropriateKaiCode and, when it has a name, lets
	 * SlipGlLogic fill the same map with details for the login company, user, program, slip type
	 * and data kbn. KAI_CODE is set first, so it is present in both outcomes. An empty or missing
	 * name returns at once with existFlag "0" and an empty KAI_NAME_S.
	 */
	@Override
	public Map<String, Object> getDetailDataByAppropriateCompany(Map conditonMap) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// SlipGlLogic is resolved from the container on every call, before the company check, so
		// the container must be initialized even when the company turns out not to exist.
		SlipGlLogic base = (SlipGlLogic) container.getComponent(SlipGlLogic.class);
		Map<String, Object> map = new HashMap<String, Object>();
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// ユーザーID
		String strUsrCode = (String) conditonMap.get("usrId");
		// プログラムID
		String strPrgId = (String) conditonMap.get("prgId");
		// 計上会社コード
		String strAppropriateKaiCode = (String) conditonMap.get("appropriateKaiCode");
		// 伝票種別
		String densyuCode = (String) conditonMap.get("densyuCode");
		// データ区分
		String dataKbn = (String) conditonMap.get("dataKbn");
		map.put("KAI_CODE", strAppropriateKaiCode);
		// 計上会社の会社名を取得
		String kKaiNameS = getKaiName(strAppropriateKaiCode);
		if (Util.isNullOrEmpty(kKaiNameS)) {
			map.put("existFlag", "0");
			map.put("KAI_NAME_S", "");
			return map;
		} else {
			map.put("existFlag", "1");
			map.put("KAI_NAME_S", kKaiNameS);
		}
		// The map carries the result: getDetailData receives it and its return value is not used,
		// so whatever it writes there ends up in what this method returns.
		base.getDetailData(map, strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);
		return map;
	}

	/**
	 * 取引先支払マスタのデータを取得する
	 * @param strKaiCode 会社コード
	 * @param strTriCode 取引先
	 * @param strTjkCode 支払管理コード
	 * @param strBnkNameS 銀行略称
	 * @return List　検索結果
	 */
	@Override
	public List searchTriSjMstData(String strKaiCode, String strTriCode, String strTjkCode, String strBnkNameS) {
		// The tablespace name from ServerConfig is appended to the caller's four filters.
		return this.trisjMstDao.searchTriSjMstData(strKaiCode, strTriCode, strTjkCode, strBnkNameS, ServerConfig
			.getTableSpaceName());
	}

	/**
	 * 振込口座マスタのデータを取得する
	 * @param strKaiCode 会社コード
	 * @param strBnkCode 銀行コード
	 * @param strBnkName 銀行略称
	 * @param strYnkNo 口座番号
	 * @param outKbn
	 * @return List　検索結果
	 */
	@Override
	public List searchApCbkMstData(String strKaiCode, String strBnkCode, String strBnkName, String strYnkNo, int outKbn) {
		// outKbn is forwarded as an int alongside the bank and account filters.
		return this.apcbkMstDao.searchApCbkMstData(strKaiCode, strBnkCode, strBnkName, strYnkNo, outKbn);
	}

	/**
	 * 支払方法マスタのデータを取得する
	 * @param strKaiCode 会社コード
	 * @param strHohCode 支払方法コード
	 * @param strHohName 支払方法名称
	 * @param strHohNameS 支払方法略称
	 * @return List　検索結果
	 */
	@Override
	public List<Object> searchApHohMstData(String strKaiCode, String strHohCode, String strHohName, String strHohNameS) {
		// The result list is returned as the DAO gives it, typed as List of Object.
		return this.aphohMstDao.searchHohHohMst(strKaiCode, strHohCode, strHohName, strHohNameS);
	}

	/**
	 * 支払情報
	 * @param conditonMap 取引先コード
	 * @return 支払情報
	 */
	@Override
	public Map<String, Object> getSihabnkname(Map conditonMap) {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 取引先コード
		String strTriCode = (String) conditonMap.get("tricode");
		// 支払管理コード
		String strTjkCode = (String) conditonMap.get("tjkcode");
		// 起票日付
		String strSlipDate = (String) conditonMap.get("slipDate");
		// The input keys here are tricode and tjkcode in lower case. existflag, with a lower-case
		// f unlike the existFlag used elsewhere in this class, reflects only whether the payment
		// row for that customer and tjk code exists. Every later lookup still runs with empty
		// codes when it does not, and each miss leaves its output as an empty string.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("existflag", "0");
		//支払管理コードの該当データ取得する
		TRI_SJ_MST mst = trisjMstDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(strKaiCode, strTriCode, strTjkCode);
		//支払管理コード
		String minTriSjcode = "";
		//銀行コード
		String bnkcode = "";
		//支店コード
		String stncode = "";
		//口座
		String koza = "";
		//振込銀行コード
		String huricode = "";
		//預金区分
		int yknKbn = 0;
		//支払区分
		String sihakbn = "";
		//サイト
		String cDate = "";
		String mon = "";
		String pDate = "";
		// On a hit minTriSjcode takes the row's own TJK_CODE, which keys the payment-method lookup
		// below; on a miss it stays "" for that lookup.
		if (!Util.isNullOrEmpty(mst)) {
			map.put("existflag", "1");
			//支払管理コード
			minTriSjcode = mst.getTJK_CODE();
			//銀行コード
			bnkcode = mst.getBNK_CODE();
			//支店コード
			stncode = mst.getBNK_STN_CODE();
			//口座
			koza = mst.getYKN_NO();
			//振込銀行コード
			huricode = mst.getFURI_CBK_CODE();
			//預金区分
			yknKbn = Util.avoidNullAsInt(mst.getYKN_KBN());
			//支払区分
			sihakbn = mst.getSIHA_KBN();
			//サイト
			cDate = Util.avoidNull(mst.getSJC_DATE());
			mon = Util.avoidNull(mst.getSJR_MON());
			pDate = Util.avoidNull(mst.getSJP_DATE());

		}

		// 銀行マスタから銀行名（銀行略称 支店名）を取得
		BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
		String bnkname = "";
		if (!Util.isNullOrEmpty(bnk)) {
			// The bank display name is the short bank name and the short branch name joined by one
			// space; for example, "BankA" and "Main" give "BankA Main".
			bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
		}
		//支払方法取得
		TRI_SJ_MST mst3 = trisjMstDao.getSihhoh(strKaiCode, strTriCode, minTriSjcode);
		//支払方法
		String shihahouCode = "";
		// The payment-method code comes from a second query keyed by company, customer and that
		// tjk code, and it then selects the AP method row that supplies shihahohName and naicode.
		if (!Util.isNullOrEmpty(mst3)) {
			shihahouCode = mst3.getSIHA_HOU_CODE();
		}
		//AP支払方法マスタから支払方法名、内部コードを取得
		AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(strKaiCode, shihahouCode);
		String shihahohName = "";
		String naicode = "";
		if (!Util.isNullOrEmpty(aphoh)) {
			shihahohName = aphoh.getHOH_HOH_NAME();
			naicode = aphoh.getHOH_NAI_CODE();
		}
		//振込口座マスタを取得
		AP_CBK_MST apcbk = apcbkMstDao.getAP_CBK_MSTByKaicodecbkcbkcodeoutfbkbn(strKaiCode, huricode);
		String huribnkcode = "";
		String huristncode = "";
		//通貨コード
		String tukacode = "";
		// The transfer account row keyed by FURI_CBK_CODE supplies the transfer bank and branch
		// codes and the currency code; the bank name below is built from those codes in the same
		// way as the customer's bank name.
		if (!Util.isNullOrEmpty(apcbk)) {
			huribnkcode = apcbk.getCBK_BNK_CODE();
			huristncode = apcbk.getCBK_STN_CODE();
			tukacode = apcbk.getCUR_CODE();
		}
		// 振込銀行名を銀行マスタから取得
		BNK_MST huribnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(huribnkcode, huristncode);
		String huriname = "";
		if (!Util.isNullOrEmpty(huribnk)) {
			huriname = huribnk.getBNK_NAME_S() + ' ' + huribnk.getBNK_STN_NAME_S();
		}
		// サイトが入力されている場合
		boolean bol = (!Util.isNullOrEmpty(cDate)) && (!Util.isNullOrEmpty(mon)) && (!Util.isNullOrEmpty(pDate));
		// 支払日
		String sihaDate = "";
		// The payment date is computed only when cDate, mon and pDate are all non-empty; for
		// example, values "20", "1" and "10" reach BizUtil.getBalanceDate as ints 20, 1 and 10
		// with the slip date. A ParseException is swallowed and leaves sihaDate "", while
		// non-numeric text makes Integer.parseInt throw NumberFormatException. If any part is
		// missing, the slip date itself becomes the payment date.
		if (bol) {
			try {
				sihaDate = BizUtil.getBalanceDate(strSlipDate, Integer.parseInt(cDate), Integer.parseInt(mon), Integer
					.parseInt(pDate));
			} catch (ParseException e) {
				//pass
			}
		} else {
			sihaDate = strSlipDate;
		}
		// 銀行コード
		map.put("bnkcode", Util.avoidNull(bnkcode));
		// 支店コード
		map.put("stncode", Util.avoidNull(stncode));
		//銀行名
		map.put("bnkname", Util.avoidNull(bnkname));
		//預金区分
		map.put("yknKbn", Util.avoidNull(yknKbn));
		//口座
		map.put("koza", Util.avoidNull(koza));
		//支払方法コード
		map.put("shihahouCode", Util.avoidNull(shihahouCode));
		//支払方法名
		map.put("shihahohName", Util.avoidNull(shihahohName));
		//内部コード
		map.put("naicode", Util.avoidNull(naicode));
		//振込先銀行コード
		map.put("huricode", Util.avoidNull(huricode));
		//振込銀行名
		map.put("huriname", Util.avoidNull(huriname));
		//支払区分
		map.put("sihakbn", Util.avoidNull(sihakbn));
		//支払日
		map.put("sihaDate", Util.avoidNull(sihaDate));
		//通貨コード
		map.put("tukacode", Util.avoidNull(tukacode));
		return map;
	}

	/**
	 * Resolves the same payment details as getSihabnkname, but starts from the customer alone. The
	 * customer row gives its short name and SIIRE_KBN, and getMinTriSjCode picks the payment row
	 * in place of a caller-supplied tjk code; that row's TJK_CODE is returned as triSjcode.
	 * existflag here depends only on the customer row, so it can be "1" with every payment field
	 * empty.
	 */
	@Override
	public Map<String, Object> getSihainfo(Map conditonMap) {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strTriCode = (String) conditonMap.get("tricode");
		String strSlipDate = (String) conditonMap.get("slipDate");
		Map<String, Object> map = new HashMap<String, Object>();
		//取引先マスタを取得
		TRI_MST tri = triMstDao.searchTriNames(strKaiCode, null, "", "", "", strTriCode);
		//取引先名称
		String trinames = "";
		//仕入先区分
		int siireKbn = 0;
		// The customer was looked up just above with a null date and empty strings for the kmk,
		// hkm and ukm codes, leaving company and customer code as the real keys.
		map.put("existflag", "0");
		if (!Util.isNullOrEmpty(tri)) {
			map.put("existflag", "1");
			trinames = tri.getTRI_NAME_S();
			siireKbn = tri.getSIIRE_KBN();
		}
		//支払管理コードの該当データ取得する　
		TRI_SJ_MST mst = trisjMstDao.getMinTriSjCode(strKaiCode, strTriCode);

		//支払管理コード
		String minTriSjcode = "";
		//銀行コード
		String bnkcode = "";
		//支店コード
		String stncode = "";
		//口座
		String koza = "";
		//振込銀行コード
		String huricode = "";
		//預金区分
		int yknKbn = 0;
		//支払区分
		String sihakbn = "";
		//サイト
		String cDate = "";
		String mon = "";
		String pDate = "";
		// Unlike getSihabnkname, finding the payment row here does not change existflag.
		if (!Util.isNullOrEmpty(mst)) {
			//支払管理コード
			minTriSjcode = mst.getTJK_CODE();
			//銀行コード
			bnkcode = mst.getBNK_CODE();
			//支店コード
			stncode = mst.getBNK_STN_CODE();
			//口座
			koza = mst.getYKN_NO();
			//振込銀行コード
			huricode = mst.getFURI_CBK_CODE();
			//預金区分
			yknKbn = Util.avoidNullAsInt(mst.getYKN_KBN());
			//支払区分
			sihakbn = mst.getSIHA_KBN();
			//サイト
			cDate = Util.avoidNull(mst.getSJC_DATE());
			mon = Util.avoidNull(mst.getSJR_MON());
			pDate = Util.avoidNull(mst.getSJP_DATE());

		}

		// 銀行マスタから銀行名（銀行略称 支店名）を取得
		BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
		//銀行名
		String bnkname = "";
		if (!Util.isNullOrEmpty(bnk)) {
			bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
		}
		//支払方法取得
		TRI_SJ_MST mst3 = trisjMstDao.getSihhoh(strKaiCode, strTriCode, minTriSjcode);
		//支払方法
		String shihahouCode = "";
		if (!Util.isNullOrEmpty(mst3)) {
			shihahouCode = mst3.getSIHA_HOU_CODE();
		}
		//AP支払方法マスタから支払方法名、内部コードを取得
		AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(strKaiCode, shihahouCode);
		//支払方法名称
		String shihahohName = "";
		//内部コード
		String naicode = "";
		if (!Util.isNullOrEmpty(aphoh)) {
			shihahohName = aphoh.getHOH_HOH_NAME();
			naicode = aphoh.getHOH_NAI_CODE();
		}
		//振込口座マスタを取得
		AP_CBK_MST apcbk = apcbkMstDao.getAP_CBK_MSTByKaicodecbkcbkcodeoutfbkbn(strKaiCode, huricode);
		//振込銀行コード
		String huribnkcode = "";
		//振込支店コード
		String huristncode = "";
		//通貨コード
		String tukacode = "";
		if (!Util.isNullOrEmpty(apcbk)) {
			huribnkcode = apcbk.getCBK_BNK_CODE();
			huristncode = apcbk.getCBK_STN_CODE();
			tukacode = apcbk.getCUR_CODE();

		}
		// 振込銀行名を銀行マスタから取得
		BNK_MST huribnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(huribnkcode, huristncode);
		//振込銀行名称
		String huriname = "";
		if (!Util.isNullOrEmpty(huribnk)) {
			huriname = huribnk.getBNK_NAME_S() + ' ' + huribnk.getBNK_STN_NAME_S();
		}
		// サイトが入力されている場合
		boolean bol = (!Util.isNullOrEmpty(cDate)) && (!Util.isNullOrEmpty(mon)) && (!Util.isNullOrEmpty(pDate));
		// 支払日
		String sihaDate = "";
		// Same three-part site rule as getSihabnkname: all parts present computes the date, a
		// ParseException leaves "", and otherwise the slip date is used.
		if (bol) {
			try {
				sihaDate = BizUtil.getBalanceDate(strSlipDate, Integer.parseInt(cDate), Integer.parseInt(mon), Integer
					.parseInt(pDate));
			} catch (ParseException e) {
				//pass
			}
		} else {
			sihaDate = strSlipDate;
		}
		//取引先名称
		map.put("trinames", Util.avoidNull(trinames));
		//仕入先区分
		map.put("siireKbn", Util.avoidNull(siireKbn));
		//取引先支払マスタ（MIN取引先支払コード）
		map.put("triSjcode", Util.avoidNull(minTriSjcode));
		// 銀行コード
		map.put("bnkcode", Util.avoidNull(bnkcode));
		// 支店コード
		map.put("stncode", Util.avoidNull(stncode));
		//銀行名
		map.put("bnkname", Util.avoidNull(bnkname));
		//口座
		map.put("koza", Util.avoidNull(koza));
		//預金区分
		map.put("yknKbn", Util.avoidNull(yknKbn));
		//支払方法コード
		map.put("shihahouCode", Util.avoidNull(shihahouCode));
		//支払方法名
		map.put("shihahohName", Util.avoidNull(shihahohName));
		//内部コード
		map.put("naicode", Util.avoidNull(naicode));
		//振込先銀行コード
		map.put("huricode", Util.avoidNull(huricode));
		//振込銀行名
		map.put("huriname", Util.avoidNull(huriname));
		//通貨コード
		map.put("tukacode", Util.avoidNull(tukacode));
		//支払区分
		map.put("sihakbn", Util.avoidNull(sihakbn));
		//支払日
		map.put("sihaDate", Util.avoidNull(sihaDate));
		return map;
	}

	/**
	 * Checks a payment-method code typed on screen and read from the sihahohcode key. The method
	 * counts as found only when the AP row exists and its HOH_SIH_KBN is 1.
	 */
	@Override
	public Map<String, Object> getPaymethod(Map conditonMap) {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 支払方法コード
		String strshihohCode = (String) conditonMap.get("sihahohcode");
		Map<String, Object> map = new HashMap<String, Object>();
		//AP支払方法マスタから支払方法名、内部コード、支払区分を取得する
		AP_HOH_MST aphoh = aphohMstDao.getAP_HOH_MSTByKaicodehohhohcode(strKaiCode, strshihohCode);
		//支払方法名
		String shihahohName = "";
		//内部コード
		String hohnaicode = "";
		//支払区分
		int hohSihKbn = 0;
		map.put("existflag", "0");
		if (!Util.isNullOrEmpty(aphoh)) {
			map.put("existflag", "1");
			shihahohName = aphoh.getHOH_HOH_NAME();
			hohnaicode = aphoh.getHOH_NAI_CODE();
			hohSihKbn = aphoh.getHOH_SIH_KBN();
		}
		// 支払区分が1以外は存在しない扱い
		if (hohSihKbn != 1) {
			// A missing row leaves hohSihKbn at 0, so that case also lands here. For example, a
			// row with HOH_SIH_KBN 2 reports existflag "0" and blanks the name and internal code
			// it had already read.
			map.put("existflag", "0");
			shihahohName = "";
			hohnaicode = "";
		}
		// 内部コード
		map.put("hohnaicode", hohnaicode);
		//支払方法名
		map.put("shihahohName", shihahohName);
		return map;
	}

	/**
	 * Builds one display string for a transfer account: bank short name, branch short name,
	 * deposit-kind word and account number, each separated by one space. The four deposit-kind
	 * words come from MessageUtil in the caller's language, keyed by message ids, and are fetched
	 * before any lookup.
	 */
	@Override
	public String bankInfo(String strKaiCode, String swkCbkCode, String lang) {
		String word1 = MessageUtil.getWord(lang, "C00463");
		String word2 = MessageUtil.getWord(lang, "C00397");
		String word3 = MessageUtil.getWord(lang, "C00045");
		String word4 = MessageUtil.getWord(lang, "C00368");
		String wordUnknown = "";
		//振込口座マスタを取得する
		AP_CBK_MST apcbk = apcbkMstDao.getAP_CBK_MSTByKaicodecbkcbkcode(strKaiCode, swkCbkCode);
		//銀行コード
		String bnkCode = "";
		//支店コード
		String stnCode = "";
		//口座
		String yknNo = "";
		//預金区分
		int yknKbn = 0;
		// A missing account row leaves the bank and branch codes empty, which still go to the bank
		// lookup, and leaves the deposit kbn at 0.
		if (!Util.isNullOrEmpty(apcbk)) {
			bnkCode = apcbk.getCBK_BNK_CODE();
			stnCode = apcbk.getCBK_STN_CODE();
			yknNo = apcbk.getCBK_YKN_NO();
			yknKbn = apcbk.getCBK_YKN_KBN();
		}
		//銀行マスタを取得する 
		BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkCode, stnCode);
		//銀行名称
		String bnkName = "";
		//支店名称
		String stnName = "";
		if (!Util.isNullOrEmpty(bnk)) {
			bnkName = bnk.getBNK_NAME_S();
			stnName = bnk.getBNK_STN_NAME_S();
		}
		String yknSyu = wordUnknown;
		// CBK_YKN_KBN 1 to 4 picks the matching localized word, and any other value gives an empty
		// kind. For example, kbn 0 with account 1234567 yields the bank, the branch, then two
		// spaces before the number.
		if (yknKbn == 1) {
			yknSyu = word1;
		} else if (yknKbn == 2) {
			yknSyu = word2;
		} else if (yknKbn == 3) {
			yknSyu = word3;
		} else if (yknKbn == 4) {
			yknSyu = word4;
		}
		// 銀行名 支店名 預金種別 口座番号
		return bnkName + ' ' + stnName + ' ' + yknSyu + ' ' + yknNo;
	}

	/**
	 * Returns only the deposit-kind word and the account number of the customer's payment row,
	 * joined by one space, using the same 1-to-4 mapping as bankInfo. The kbn goes through
	 * Util.avoidNullAsInt; with no matching row the kbn stays 0 and the account "", so the result
	 * is a single space.
	 */
	@Override
	public String paymentAccountinfo(String strKaiCode, String strTriCode, String swkTjkCode, String lang) {
		String word1 = MessageUtil.getWord(lang, "C00463");
		String word2 = MessageUtil.getWord(lang, "C00397");
		String word3 = MessageUtil.getWord(lang, "C00045");
		String word4 = MessageUtil.getWord(lang, "C00368");
		String wordUnknown = "";

		Map<String, Object> map = new HashMap<String, Object>();
		//口座
		String koza = "";
		//預金区分
		int yknKbn = 0;
		//取引先支払マスタ情報を取得する
		TRI_SJ_MST mst = trisjMstDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(strKaiCode, strTriCode, swkTjkCode);

		if (!Util.isNullOrEmpty(mst)) {
			koza = mst.getYKN_NO();
			yknKbn = Util.avoidNullAsInt(mst.getYKN_KBN());
		}
		map.put("yknKbn", yknKbn);
		map.put("koza", koza);
		//銀行口座の預金名称
		String yknSyu = wordUnknown;
		if (yknKbn == 1) {
			yknSyu = word1;
		} else if (yknKbn == 2) {
			yknSyu = word2;
		} else if (yknKbn == 3) {
			yknSyu = word3;
		} else if (yknKbn == 4) {
			yknSyu = word4;
		}
		// 預金区分 _ 口座
		return yknSyu + ' ' + koza;
	}

	/**
	 * 支払先銀行名取得
	 * @param conditonMap 
	 * @return 銀行名（銀行略称 支店名）
	 */
	@Override
	public String PaymentTermsinfo(Map conditonMap) {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 取引先コード
		String strTriCode = (String) conditonMap.get("triCode");
		// 支払管理コード
		String strTjkCode = (String) conditonMap.get("swkTjkCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("existflag", "0");
		//支払条件取得
		TRI_SJ_MST mst = trisjMstDao.getTRI_SJ_MSTByKaicodeTricodeTjkcode(strKaiCode, strTriCode, strTjkCode);
		// Only the bank and branch codes of the payment row, read from the swkTjkCode key, are
		// used. The result is the bank and branch short names joined by a space, or "" when no
		// bank row is found.
		String bnkcode = "";
		String stncode = "";
		if (!Util.isNullOrEmpty(mst)) {
			map.put("existflag", "1");
			//銀行コード
			bnkcode = mst.getBNK_CODE();
			//支店コード
			stncode = mst.getBNK_STN_CODE();
		}
		// 銀行マスタから銀行名（銀行略称 支店名）を取得
		BNK_MST bnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(bnkcode, stncode);
		//銀行名
		String bnkname = "";
		if (!Util.isNullOrEmpty(bnk)) {
			bnkname = bnk.getBNK_NAME_S() + ' ' + bnk.getBNK_STN_NAME_S();
		}
		map.put("bnkname", bnkname);
		return bnkname;
	}

	@Override
	public ENV_MST getEnvMstData(String strKaiCode) {

		// This uses the injected envMstDao, unlike getKaiName, which resolves a master-package DAO
		// from the container.
		return this.envMstDao.getEnvMstByKaiCode(strKaiCode);

	}

	/**
	 * 取引先マスタから得意先としての取引先情報を取得する
	 * @param conditonMap 取引先コード
	 * @return 取引先マスタ情報
	 * @throws TException 
	 */
	@Override
	public Map<String, Object> getTriTotalInfo(Map conditonMap) throws TException {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 取引先コード
		String strTriCode = (String) conditonMap.get("triCode");
		// 起票日付
		String strSlipDate = (String) conditonMap.get("slipDate");

		// The customer is looked up with a kbn argument of 1, and its NKN_CBK_CODE and NJ date
		// parts are used instead of the payment master.
		Map<String, Object> map = new HashMap<String, Object>();
		//得意先としての取引先マスタ情報を取得する
		TRI_MST tri = triMstDao.getTRI_MSTByKaicodeTricodeTokuikbn(strKaiCode, strTriCode, 1);
		//・取引先名
		String triNames = "";
		//・入金銀行コード
		String nknCbkCode = "";
		//・入金日
		String cDate = "";
		String mon = "";
		String pDate = "";
		map.put("existFlag", "0");
		// existFlag here is written in camel case, unlike the payment lookups' existflag, and
		// reflects only whether that customer row was found.
		if (!Util.isNullOrEmpty(tri)) {
			map.put("existFlag", "1");
			triNames = Util.avoidNull(tri.getTRI_NAME_S());
			// 入金銀行コード
			nknCbkCode = Util.avoidNull(tri.getNKN_CBK_CODE());
			cDate = Util.avoidNull(tri.getNJ_C_DATE());
			mon = Util.avoidNull(tri.getNJ_R_MON());
			pDate = Util.avoidNull(tri.getNJ_P_DATE());
		}

		// サイトが入力されている場合
		boolean bol = (!Util.isNullOrEmpty(cDate)) && (!Util.isNullOrEmpty(mon)) && (!Util.isNullOrEmpty(pDate));
		// 入金日
		String nyuDate = "";
		// Same three-part site rule as the payment lookups, except that a ParseException from
		// getBalanceDate becomes a TException with message id E00009 instead of being swallowed,
		// so the caller sees the failure.
		if (bol) {
			try {
				nyuDate = BizUtil.getBalanceDate(strSlipDate, Integer.parseInt(cDate), Integer.parseInt(mon), Integer
					.parseInt(pDate));
			} catch (ParseException e) {
				throw new TException("E00009");
			}
		} else {
			nyuDate = strSlipDate;
		}
		//　得意先入金銀行コード情報を取得する
		AP_CBK_MST apcbk = apcbkMstDao.getAP_CBK_MSTByKaicodecbkcbkcode(strKaiCode, nknCbkCode);
		//銀行コード
		String huribnkcode = "";
		//支店コード
		String huristncode = "";
		// The receiving account code, empty on a miss, resolves to bank and branch codes and then
		// to the bank display name; huriCode in the result is that account code itself, not a bank
		// code.
		if (!Util.isNullOrEmpty(apcbk)) {
			huribnkcode = apcbk.getCBK_BNK_CODE();
			huristncode = apcbk.getCBK_STN_CODE();
		}

		//得意先入金銀行情報を取得する←銀行マスタ
		BNK_MST huribnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(huribnkcode, huristncode);
		//得意先入金銀行名称
		String huriname = "";
		if (!Util.isNullOrEmpty(huribnk)) {
			huriname = huribnk.getBNK_NAME_S() + ' ' + huribnk.getBNK_STN_NAME_S();
		}
		// 取引先名称
		map.put("triNames", triNames);
		// 入金側銀行コード
		map.put("huriCode", nknCbkCode);
		// 入金先銀行名称
		map.put("huriName", huriname);
		//入金日
		map.put("nyuDate", nyuDate);
		return map;
	}

	/*
	 * 振込口座コードから情報を取得
	 * @param conditonMap 振込口座コード,FB区分
	 * @return 振込口座情報
	 */
	@Override
	public Map<String, Object> getCbkInfo(Map conditonMap) {
		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 振込口座コード
		String strCbkCode = (String) conditonMap.get("cbkCode");
		// FB区分
		String strFbKbn = (String) conditonMap.get("fbKbn");
		// The transfer account is looked up by company, account code and the fbKbn string, and
		// then its bank is named. The result holds only huriname and curcode, with no exist flag;
		// curcode is "" when no account row matches and huriname is "" when no bank row matches.
		Map<String, Object> map = new HashMap<String, Object>();
		//振込口座情報を取得する
		AP_CBK_MST apcbk = apcbkMstDao.getAP_CBK_MSTfbInfo(strKaiCode, strCbkCode, strFbKbn);
		//銀行コード
		String huribnkcode = "";
		//支店コード
		String huristncode = "";
		//通貨コード
		String curCode = "";
		if (!Util.isNullOrEmpty(apcbk)) {
			huribnkcode = apcbk.getCBK_BNK_CODE();
			huristncode = apcbk.getCBK_STN_CODE();
			curCode = apcbk.getCUR_CODE();

		}
		//振込銀行情報を取得する←銀行マスタ
		BNK_MST huribnk = bnkMstDao.getBNK_MSTByBnkcodeBnkStncode(huribnkcode, huristncode);
		//振込銀行名称
		String huriname = "";
		if (!Util.isNullOrEmpty(huribnk)) {
			huriname = huribnk.getBNK_NAME_S() + ' ' + huribnk.getBNK_STN_NAME_S();
		}
		// 振込銀行名称
		map.put("huriname", huriname);
		//通貨コード
		map.put("curcode", curCode);
		return map;

	}

}
