/*
 * Adds tax rows to a slip, one per currency and default account, holding the net of the tax
 * amounts on its taxed details. Each detail's tax master is read once per tax code through the S2
 * container's SZEI_MSTDao and kept in a local list. Its US_KBN picks one of two default accounts,
 * each fetched on first need by getSwkKmkMst. Amounts are summed with their signs into a pending
 * list. After the loop each non-zero total is made positive by swapping its debit/credit side and
 * is then appended to the slip.
 */
package jp.co.zaltefen.trans.account.common.logic.slip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.master.entity.SwkKmkMst;
import jp.co.zaltefen.trans.account.master.logic.info.SwkKmkInfoManager;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 税識別伝票明細の追加
 */
public class TaxJournalIssuerImpl implements TaxJournalIssuer {

	/**
	 * 税識別伝票明細の追加
	 * @param slip 伝票
	 */
	public void addTaxJournal(Slip slip) {
		// The DAO is resolved once per call and reused for every cache miss in the detail loop.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SZEI_MSTDao dao = (SZEI_MSTDao) container.getComponent(SZEI_MSTDao.class);
		
		// Tax masters already read in this call are searched by ZEI_CODE before the DAO is used,
		// so details sharing one tax code cause one query.
		List<SZEI_MST> szeiMstList = new ArrayList<SZEI_MST>();
		SZEI_MST currentZei = null;
		
		// Both stay null until the first detail needing that account, so a slip with only one kind
		// of tax reads only one account.
		SwkKmkMst kariukeKmk = null;
		SwkKmkMst karibaraiKmk = null;
		
		boolean zeiRowExist;				// 伝票に税識別明細が存在するか
		
		// Pending tax rows keyed by currency code plus account code; amounts are signed here and
		// only normalised after the loop.
		List<SlipDetail> newRows = new ArrayList<SlipDetail>();			// 追加する明細リスト
		
		// 伝票明細の数分ループ
		for(SlipDetail detail: slip.getDetails()){
			
			// 税額を持たない明細は仕訳を作成しない
			if(detail.getZeiKin() == null || detail.getZeiKin().compareTo(BigDecimal.ZERO) == 0) continue;
			
			// 取得済みのSZEI_MSTに処理対象があるか確認
			boolean isZeiGetted = false;
			
			// A match reuses the cached master and skips the database.
			for(SZEI_MST zei: szeiMstList) {
				// 取得済みSZEI_MSTのリストからSZEI_CODEが一致すれば
				// 既にSZEI_MSTは取得されている
				if(zei.getZEI_CODE().equals(detail.getZeiCode())) {
					currentZei = zei;
					isZeiGetted = true;
					break;
				}
			}
			
			if(!isZeiGetted) {
				// Only a found master is cached, so an unknown code is queried again for each
				// detail that uses it.
				currentZei = dao.getSZEI_MSTByKaicodeSzeicode(slip.getHeader().getKaiCode(), detail.getZeiCode());
				
				if(currentZei != null){
					szeiMstList.add(currentZei);
				}
			}
			
			// A master whose US_KBN is neither 1 nor 2 adds no row for this detail.
			if(1 == currentZei.getUS_KBN()) {
				// 課税売上の場合
				
				// 伝票デフォルト仕訳科目の取得
				if(kariukeKmk == null) {
					kariukeKmk = getSwkKmkMst(slip.getHeader().getKaiCode(), 3);
				}
				
				// 追加する明細リストの中に、科目などが一致する明細があるか
				zeiRowExist = false;
				
				for(SlipDetail newRow: newRows) {
					if(newRow.getCurCode().equals(detail.getCurCode())
							&& newRow.getKmkCode().equals(kariukeKmk.getKmk().getKMK_CODE())) {
						// 一致する明細があった場合、
						// 金額のみ足し込み
						zeiRowExist = true;
						
						// The row is on the credit side, so credit-side tax adds and debit-side
						// tax subtracts: credit tax 100 then debit tax 30 in one currency leaves
						// Kin 70.
						if(detail.getDcKbn() == AccountConst.CREDIT) {
							newRow.setKin(newRow.getKin().add(detail.getZeiKin()));
							newRow.setInKin(newRow.getInKin().add(detail.getInZeiKin()));
						} else {
							newRow.setKin(newRow.getKin().subtract(detail.getZeiKin()));
							newRow.setInKin(newRow.getInKin().subtract(detail.getInZeiKin()));
						}
					}
				}
				
				if(!zeiRowExist) {
					// 一致する明細がなかった場合、
					// 新規追加する
					
					SlipDetail newRow = new SlipDetail();
					newRow.setKmks(kariukeKmk.getKmk());
					newRow.setDepCode(kariukeKmk.getBmn().getDEP_CODE());
					newRow.setDepName(kariukeKmk.getBmn().getDEP_NAME());
					newRow.setDcKbn(AccountConst.CREDIT);
					// A new row always starts on the credit side, so a debit detail opens it with
					// the negated tax, e.g. debit tax 30 gives Kin -30.
					newRow.setKin(detail.getDcKbn() == AccountConst.CREDIT ? detail.getZeiKin() : detail.getZeiKin().negate());
					newRow.setInKin(detail.getDcKbn() == AccountConst.CREDIT ? detail.getInZeiKin() : detail.getInZeiKin().negate());
					newRow.setCurCode(detail.getCurCode());
					
					newRows.add(newRow);
				}
			}
			
			if(2 == currentZei.getUS_KBN()) {
				// 課税仕入の場合
				
				// 伝票デフォルト仕訳科目の取得
				if(karibaraiKmk == null) {
					karibaraiKmk = getSwkKmkMst(slip.getHeader().getKaiCode(), 2);
				}
				
				// 追加する明細リストの中に、科目などが一致する明細があるか
				zeiRowExist = false;
				
				for(SlipDetail newRow: newRows) {
					if(newRow.getCurCode().equals(detail.getCurCode())
							&& newRow.getKmkCode().equals(karibaraiKmk.getKmk().getKMK_CODE())) {
						// 一致する明細があった場合、
						// 金額のみ足し込み
						zeiRowExist = true;
						
						// Mirror of the branch above: this row is a debit, so debit-side tax adds
						// and credit-side tax subtracts.
						if(detail.getDcKbn() == AccountConst.DEBIT) {
							newRow.setKin(newRow.getKin().add(detail.getZeiKin()));
							newRow.setInKin(newRow.getInKin().add(detail.getInZeiKin()));
						} else {
							newRow.setKin(newRow.getKin().subtract(detail.getZeiKin()));
							newRow.setInKin(newRow.getInKin().subtract(detail.getInZeiKin()));
						}
					}
				}
				
				if(!zeiRowExist) {
					// 一致する明細がなかった場合、
					// 新規追加する
					
					SlipDetail newRow = new SlipDetail();
					newRow.setKmks(karibaraiKmk.getKmk());
					newRow.setDepCode(karibaraiKmk.getBmn().getDEP_CODE());
					newRow.setDepName(karibaraiKmk.getBmn().getDEP_NAME());
					
					newRow.setDcKbn(AccountConst.DEBIT);
					newRow.setKin(detail.getDcKbn() == AccountConst.DEBIT ? detail.getZeiKin() : detail.getZeiKin().negate());
					newRow.setInKin(detail.getDcKbn() == AccountConst.DEBIT ? detail.getInZeiKin() : detail.getInZeiKin().negate());
					newRow.setCurCode(detail.getCurCode());
					// Unlike the other branch, this row is also set to ZEI_KBN_NONE and auto kind
					// 1.
					newRow.setZeiKbn(AccountConst.ZEI_KBN_NONE);
					newRow.setAutoKbn(1);
					
					newRows.add(newRow);
				}
			}
			
		}
		
		// The flag is read before the rows are appended and written back at the end, so the slip
		// keeps the value it had on entry.
		boolean autoAite = slip.isAutoAite();
		
		// 追加する明細リストから符号のチェック、追加
		for(SlipDetail newRow: newRows) {
			// A group whose additions and subtractions cancel, such as credit 50 and debit 50, is
			// not added at all.
			if(newRow.getKin().compareTo(BigDecimal.ZERO) != 0) {
				// 金額0の場合追加しない
				if(newRow.getKin().compareTo(BigDecimal.ZERO) < 0) {
					// A negative total moves to the opposite side and is negated, so stored Kin is
					// positive: credit 30 and debit 100 give -70 on a credit row, which becomes a
					// debit row of 70. InKin is negated with it, following Kin's sign.
					if(newRow.getDcKbn() == AccountConst.DEBIT) {
						newRow.setDcKbn(AccountConst.CREDIT);
					} else {
						newRow.setDcKbn(AccountConst.DEBIT);
					}
					
					newRow.setKin(newRow.getKin().multiply(new BigDecimal("-1")));
					newRow.setInKin(newRow.getInKin().multiply(new BigDecimal("-1")));
				}
				
				slip.addDetail(newRow);
			}
		}
		
		slip.setAutoAite(autoAite);
	}
	
	/**
	 * Reads a default journal account for the company from SwkKmkInfoManager in the S2 container,
	 * passing kmkCnt through unchanged; being protected, it can be overridden.
	 */
	protected SwkKmkMst getSwkKmkMst(String kaiCode, int kmkCnt) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SwkKmkInfoManager skm = (SwkKmkInfoManager) container.getComponent(SwkKmkInfoManager.class);
		return skm.getSwkKmk(kaiCode, kmkCnt);
	}
}
