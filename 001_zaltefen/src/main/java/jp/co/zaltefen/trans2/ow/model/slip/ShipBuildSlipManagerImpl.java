/*
 * Turns a ship-build contract detail into an accounting slip, and manages the life of that slip:
 * entry, re-entry, fetch with locking, deletion and unlocking. entry asks ShipBuildSlipFactory for
 * a slip and registers it through SlipManager. It then writes the slip number back onto the
 * detail, saves the detail through the contract DAO and attaches the printed report. delete takes
 * table locks, then loads the slip through getSlip, which also checks and row-locks it. After
 * deleting the slip it blanks the detail's slip fields and saves the detail again. lock and
 * unlockAll both set the lock state through the header DAO of the SlipLogic for the factory's slip
 * type.
 */
package jp.co.zaltefen.trans2.ow.model.slip;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipbuildContractInfomationDao;

/**
 * 造船伝票マネージャ実装
 */
public class ShipBuildSlipManagerImpl extends TModel implements ShipBuildSlipManager {

	/**
	 * @see jp.co.zaltefen.trans2.ow.model.slip.ShipBuildSlipManager#getSlip(jp.co.zaltefen.trans2.model.slip.SlipCondition)
	 */
	@Override
	public Slip getSlip(final SlipCondition condition) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		// Without group accounting, the search is limited to the logged-in company; with group
		// accounting, the caller's condition is used as given.
		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			condition.setCompanyCode(getCompanyCode());
		}

		List<SWK_HDR> hdrs = slipManager.getHeader(condition);

		// A null or empty header list and a null slip both raise the same exception.
		if (hdrs == null || hdrs.isEmpty()) {
			throw new TException("I00167");
		}

		// These settings change the caller's condition object, so a condition passed in comes back
		// with currency, auto-division and sort order changed.
		condition.setCurrencyType(CurrencyType.KEY);
		condition.setAutoDivision(0);
		condition.addOrder(new String[] { "SWK_DEN_NO", "SWK_GYO_NO" });

		// Only the first matching header is loaded, even if the condition matched several.
		Slip slip = slipManager.getSlip(hdrs.get(0), condition);

		if (slip == null) {
			throw new TException("I00167");
		}

		// Every slip this method returns has passed the closed/state checks and has been marked
		// locked for the current program and user.
		lock(slip);
		return slip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ow.model.slip.ShipBuildSlipManager#delete(jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail)
	 */
	@Override
	public ShipBuildDetail delete(final ShipBuildDetail detail) throws TException {

		// Table locks are taken before the slip is read, so if either lock is refused the method
		// fails before anything is deleted.
		lockTables();

		OW_SHIPBUILD_DTL dtl = detail.getDetail();

		// 伝票取得
		SlipCondition condition = new SlipCondition();
		condition.setSlipNo(dtl.getDEN_NO());
		// Going through getSlip means a closed slip, or one in an approval or update state, stops
		// the delete with the same exceptions that lock raises.
		Slip slip = getSlip(condition);

		SlipManager slipManager = getComponent(SlipManager.class);
		slipManager.delete(slip);

		// 登録項目をクリア
		dtl.setDEN_NO(null);
		dtl.setDEN_GYO_NO(null);
		dtl.setSEI_DATE(null);
		dtl.setSEI_NO(null);
		dtl.setAmountBase(null);

		update(detail);

		return detail;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ow.model.slip.ShipBuildSlipManager#entry(jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail,
	 *      jp.co.zaltefen.trans2.model.slip.Slip)
	 */
	@Override
	public ShipBuildDetail entry(final ShipBuildDetail detail, final Slip originSlip) throws TException {

		ShipBuildSlipFactory factory = getComponent(ShipBuildSlipFactory.class);

		Slip slip = factory.createSlip(detail);

		// 再更新の場合
		if (originSlip != null) {
			slip.setSlipNo(originSlip.getSlipNo());
			slip.getHeader().setSWK_UPD_CNT(originSlip.getHeader().getSWK_UPD_CNT());
			slip.getHeader().setINP_DATE(originSlip.getHeader().getINP_DATE());
			slip.getHeader().setSWK_INP_DATE(originSlip.getHeader().getSWK_INP_DATE());
		}

		SlipManager slipManager = getComponent(SlipManager.class);
		// buildAndEntry may return several slips; only the first one's number is stored on the
		// detail.
		List<Slip> slips = slipManager.buildAndEntry(slip);

		// 先頭の伝票番号を取得
		slip = slips.get(0);

		detail.getDetail().setDEN_NO(slip.getSlipNo());

		update(detail);

		// The report is built by reading the slip back by number after it is stored, so it
		// reflects what was saved.
		detail.setData(getReport(slip.getSlipNo()));

		return detail;
	}

	/**
	 * @param slipNo
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getReport(String slipNo) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		SlipCondition param = new SlipCondition();

		if (!getCompany().getAccountConfig().isUseGroupAccount()) {
			param.setCompanyCode(getCompanyCode());
		}

		param.setSlipNo(slipNo);
		// Unlike getSlip, no auto-division filter or sort order is set, so every slip with this
		// number and key currency is passed to the report.
		param.setCurrencyType(CurrencyType.KEY);

		List<Slip> list = slipManager.getSlip(param);

		return slipManager.getReport(list);
	}

	/**
	 * @param detail
	 * @throws TException
	 */
	protected void update(final ShipBuildDetail detail) throws TException {
		ShipbuildContractInfomationDao dao = getComponent(ShipbuildContractInfomationDao.class);
		dao.update(detail);
	}

	/**
	 * 終了伝票、修正中の伝票チェック、ロック。
	 * 
	 * @param slip
	 * @throws TException
	 */
	public void lock(final Slip slip) throws TException {

		SlipManager slipManager = getComponent(SlipManager.class);

		ShipBuildSlipFactory factory = getComponent(ShipBuildSlipFactory.class);

		SlipLogic logic = slipManager.getSlipLogic(factory.getSlipTypeCode());

		SWK_HDRDao dao = logic.getHeaderDao();

		SWK_HDR hdr = slip.getHeader();

		// 終了伝票チェック
		if (hdr.getSWK_SHR_KBN() == 1) {
			throw new TException("W00123");
		}

		// 修正中伝票チェック
		switch (hdr.getSlipState()) {
			case FIELD_APPROVE:
			case APPROVE:
				throw new TException("W00127");
			case UPDATE:
				throw new TException("W00126");
		}

		// ロック
		SlipCondition condition = new SlipCondition();
		condition.setSlipNo(slip.getSlipNo());
		// Lock state 1 records the slip as held by the current program and user within the slip's
		// own company.
		condition.setLockState(1);
		condition.setCompanyCode(slip.getCompanyCode());
		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());

		dao.updateLockState(condition);

	}

	/**
	 * ロック解除。
	 * 
	 * @param companyCode
	 */
	@Override
	public void unlockAll(final String companyCode) {

		SlipManager slipManager = getComponent(SlipManager.class);

		ShipBuildSlipFactory factory = getComponent(ShipBuildSlipFactory.class);

		SlipLogic logic = slipManager.getSlipLogic(factory.getSlipTypeCode());

		SWK_HDRDao dao = logic.getHeaderDao();

		SlipCondition condition = new SlipCondition();
		// Lock state 0 is written with a company, program and user but no slip number. The scope
		// of the release therefore rests on how the DAO treats a condition without a slip number.
		condition.setLockState(0);
		condition.setCompanyCode(companyCode);

		condition.setProgramCode(getProgramCode());
		condition.setUserCode(getUserCode());

		dao.updateLockState(condition);
	}

	/**
	 * テーブルのロックをかける
	 * 
	 * @throws TException
	 */
	protected void lockTables() throws TException {

		// コネクション取得
		Connection conn = DBUtil.getConnection();

		try {
			// The header table is locked before the detail table. NOWAIT makes each statement fail
			// at once instead of waiting when a conflicting lock is held.
			DBUtil.execute(conn, "LOCK TABLE AP_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
			DBUtil.execute(conn, "LOCK TABLE SWK_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");

		} catch (TException e) {
			// A failure on either statement is replaced by this single message code, and the
			// original exception is not kept.
			throw new TException("W01133");
		}
	}

}
