/*
 * Holds one loan header (LM_LOAN_HDR) and a list of detail rows (LM_LOAN_DTL) and persists them
 * together through BaseLoanInfoLogic and ParticularInfoLogic. Each persistence call first fetches
 * that logic from the singleton S2 container. registAll inserts the header, then the details;
 * updateAll deletes all details, updates the header and reinserts the current list. deleteAll and
 * deleteLogicalData act on the header, then the details. Before any insert, each detail's
 * base-currency amounts are filled in place from the header currency and rate.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.logic.loan.impl.BaseLoanInfoLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.impl.ParticularInfoLogic;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借入申込情報 借入申込情報マスタ 申込データ
 * 
 * 借入申込情報マスタ 明細データ様式履歴
 * 
 * 
 */
public class LoanInfo extends TransferBase implements Serializable {

	/** シリアルＩＤ */
	private static final long serialVersionUID = -1171419143167225877L;

	/** コンテナ */
	protected transient S2Container container;

	/** 借入申込情報 */
	private LM_LOAN_HDR baseLoan;

	/** 明細情報 */
	private List<LM_LOAN_DTL> paticulars = new LinkedList<LM_LOAN_DTL>();

	/**
	 * コンストラクタ
	 */
	public LoanInfo() {

		// Creates a fresh empty header so getBaseLoan and the header field setters work on a new
		// instance without setBaseLoan.
		baseLoan = new LM_LOAN_HDR();
	}

	/**
	 * パラメータの借入申込情報マスタエンティティーでインスタンス変数の借入申込情報マスタエンティティーを上書きする。
	 * 
	 * @param info 借入申込情報
	 */
	public void setLoanInfo(LoanInfo info) {

		// Both instances then share the same header and list objects, so addDetail on either one
		// changes what the other sees.
		this.baseLoan = info.baseLoan;
		this.paticulars = info.paticulars;
	}

	/**
	 * 借入申込情報マスタ(１件)、借入申込様式履歴(1～n件)を登録
	 * 
	 * @throws TException
	 */
	public void registAll() throws TException {

		// The container field is transient, so it is fetched again on every call instead of
		// relying on a value that serialization drops.
		container = SingletonS2ContainerFactory.getContainer();
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
		ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

		// Header first: the details are inserted only after insertBaseLoan returns normally.
		baseLogic.insertBaseLoan(getBaseLoan());
		// toBaseCurrency rewrites the K_KIN amounts on each detail object in place and passes that
		// same list to insert.
		detailLogic.insert(toBaseCurrency());
	}

	/**
	 * 明細の借入・返済・残高を基軸通貨にして(外貨はヘッダのレートで換算)設定する
	 * 
	 * @return 明細情報
	 */
	private List<LM_LOAN_DTL> toBaseCurrency() {
		// Looked up once per call from the header's company code, then reused for all three
		// amounts of every detail.
		String baseCurCode = BizUtil.getBaseCurrency(getBaseLoan().getKAI_CODE());
		for (LM_LOAN_DTL dtl : getPaticulars()) {
			dtl.setLMD_KARI_K_KIN(toBaseCurrency(dtl.getLMD_KARI_KIN(), baseCurCode));
			dtl.setLMD_HEN_K_KIN(toBaseCurrency(dtl.getLMD_HEN_KIN(), baseCurCode));
			dtl.setLMD_ZAN_K_KIN(toBaseCurrency(dtl.getLMD_ZAN_KIN(), baseCurCode));
		}
		// Returns the live list, not a copy, so the caller's details now carry the converted
		// amounts.
		return getPaticulars();
	}

	/**
	 * @param kin 借入通貨の金額
	 * @param baseCurCode 会社の基軸通貨
	 * @return 基軸通貨の金額
	 */
	private BigDecimal toBaseCurrency(BigDecimal kin, String baseCurCode) {
		String kaiCode = getBaseLoan().getKAI_CODE();
		String curCode = getBaseLoan().getLMH_CUR_CODE();
		// If the currencies match, the amount is returned as is; for example, a base-currency loan
		// gets LMD_KARI_K_KIN equal to LMD_KARI_KIN. Otherwise BizUtil converts it using the
		// header rate as a double, which is read only on this path.
		return baseCurCode.equals(curCode) ? kin : BizUtil.convertToBaseCurrency(kin, getBaseLoan().getLMH_CUR_RATE()
			.doubleValue(), baseCurCode, curCode, kaiCode);
	}

	/**
	 * 明細データを全て削除した後、借入申込情報マスタを更新し明細を登録
	 * 
	 * @throws TException
	 */
	public void updateAll() throws TException {

		container = SingletonS2ContainerFactory.getContainer();

		ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);
		// Every detail is deleted before registUpdate reinserts the current list, so rows dropped
		// with removeDetail disappear and kept rows are not inserted twice.
		detailLogic.deleteAll(getBaseLoan());

		registUpdate();
	}

	/**
	 * 借入申込情報マスタの更新
	 * 
	 * @throws TException
	 */
	private void registUpdate() throws TException {

		container = SingletonS2ContainerFactory.getContainer();
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
		ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

		// The header update precedes the detail insert, the same order as registAll.
		baseLogic.updateBaseLoan(getBaseLoan());
		detailLogic.insert(toBaseCurrency());
	}

	/**
	 * 借入申込情報マスタの対象データを全て削除
	 * 
	 * @throws TException
	 */
	public void deleteAll() throws TException {

		container = SingletonS2ContainerFactory.getContainer();
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
		ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

		// The header is removed before its details, both addressed by the same header entity.
		baseLogic.deleteBaseLoan(getBaseLoan());
		detailLogic.deleteAll(getBaseLoan());
	}

	/**
	 * 借入申込情報マスタの対象データを論理削除
	 * 
	 * @throws TException
	 */
	public void deleteLogicalData() throws TException {

		container = SingletonS2ContainerFactory.getContainer();
		BaseLoanInfoLogic baseLogic = (BaseLoanInfoLogic) container.getComponent(BaseLoanInfoLogic.class);
		ParticularInfoLogic detailLogic = (ParticularInfoLogic) container.getComponent(ParticularInfoLogic.class);

		// Logical deletion follows the same header-then-details order as deleteAll.
		baseLogic.deleteLogicalData(getBaseLoan());
		detailLogic.deleteAllLogicalData(getBaseLoan());
	}

	/**
	 * 明細に明細データ追加
	 * 
	 * @param detail 明細データ
	 */
	public void addDetail(LM_LOAN_DTL detail) {

		// The default list is a LinkedList, so duplicates are allowed and insertion order is kept.
		paticulars.add(detail);
	}

	/**
	 * 明細から明細データ削除
	 * 
	 * @param detail 明細データ
	 */
	public void removeDetail(LM_LOAN_DTL detail) {

		// Per List.remove(Object), only the first element equal to detail is removed.
		paticulars.remove(detail);
	}

	/**
	 * 明細内のデータすべてを削除
	 */
	public void clearDetail() {

		paticulars.clear();
	}

	/**
	 * 借入申込情報を取得
	 * 
	 * @return 借入申込情報マスタエンティティー
	 */
	public LM_LOAN_HDR getBaseLoan() {

		return baseLoan;
	}

	/**
	 * 借入申込情報を設定
	 * 
	 * @param baseLoan 借入申込情報
	 */
	public void setBaseLoan(LM_LOAN_HDR baseLoan) {

		this.baseLoan = baseLoan;
	}

	/**
	 * 明細情報を取得
	 * 
	 * @return 明細情報
	 */
	public List<LM_LOAN_DTL> getPaticulars() {

		return paticulars;
	}

	/**
	 * 明細情報を設定
	 * 
	 * @param paticulars 明細情報
	 */
	public void setPaticulars(List<LM_LOAN_DTL> paticulars) {

		this.paticulars = paticulars;
	}

	/**
	 * 本クラスが保持する情報をログ等に書き出す際用
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// The leading newline makes the dump start on its own line in log output.
		StringBuilder buff = new StringBuilder("\n");

		buff.append("-- header --").append("\n");
		buff.append(baseLoan).append("\n");

		buff.append("-- details --").append("\n");
		// Guards against a null list, which setPaticulars allows; a null header is appended as the
		// text null.
		if (paticulars != null) {
			for (LM_LOAN_DTL dtl : paticulars) {
				buff.append(dtl).append("\n");
			}
		}

		return buff.toString();
	}

	/**
	 * パラメータのユーザーコードを、借入申込情報マスタの更新ユーザ情報に設定する。
	 * 
	 * @param usrCode ユーザーコード
	 */
	public void setUserCode(String usrCode) {

		// This setter and the other header setters do nothing after setBaseLoan(null) instead of
		// throwing.
		if (baseLoan != null) {
			baseLoan.setUSR_ID(usrCode);
		}
	}

	/**
	 * パラメータの排他ユーザーコードを、借入申込情報マスタの排他ユーザID情報に設定する。
	 * 
	 * @param exUserCode 排他ユーザーコード
	 */
	public void setExclusiveUserCode(String exUserCode) {

		if (baseLoan != null) {
			baseLoan.setLMH_EXCLUSIVE_USR_ID(exUserCode);
		}
	}

	/**
	 * パラメータの排他プログラムコードを、借入申込情報マスタの排他プログラムID情報に設定する。
	 * 
	 * @param exPrg 排他プログラムコード
	 */
	public void setExclusivePrg(String exPrg) {

		if (baseLoan != null) {
			baseLoan.setLMH_EXCLUSIVE_PRG_ID(exPrg);
		}
	}

	/**
	 * パラメータのプログラムコードを、借入申込情報マスタの更新プログラムID情報に設定する。
	 * 
	 * @param prgCode プログラムコード
	 */
	public void setProgramCode(String prgCode) {

		if (baseLoan != null) {
			baseLoan.setPRG_ID(prgCode);
		}
	}

	/**
	 * パラメータの会社コード情報を、借入申込情報マスタの会社コード情報に設定する。
	 * 
	 * @param CompanyCode 会社コード
	 */
	public void setCompanyCode(String CompanyCode) {

		if (baseLoan != null) {
			baseLoan.setKAI_CODE(CompanyCode);
		}
	}

	/**
	 * パラメータの借入番号情報を、借入申込情報マスタの借入番号情報に設定する。
	 * 
	 * @param loanNum 借入番号
	 */
	public void setLoanNum(String loanNum) {

		if (baseLoan != null) {
			baseLoan.setLMH_KARI_NO(loanNum);
		}
	}

	/**
	 * パラメータの資本区分情報を、借入申込情報マスタの資本区分情報に設定する。
	 * 
	 * @param capitalKbn 資本区分
	 */
	public void setCapitalKbn(int capitalKbn) {

		if (baseLoan != null) {
			baseLoan.setLMH_CAPITAL_KBN(capitalKbn);
		}
	}

	/**
	 * 実行予定日と支払日が一年以上ある場合は、長期借入金判定
	 * 
	 * @return 長期借入金の場合true
	 */
	public boolean isLongTermBorrowing() {

		// The test is strict: a MAX_BNK_DATE equal to DateUtil.addYear(MIN_BNK_DATE, 1) gives
		// false. This needs a non-null header with both dates set.
		if (baseLoan.getMAX_BNK_DATE().compareTo(DateUtil.addYear(baseLoan.getMIN_BNK_DATE(), 1)) > 0) {
			return true;
		} else {

			return false;
		}
	}
}
