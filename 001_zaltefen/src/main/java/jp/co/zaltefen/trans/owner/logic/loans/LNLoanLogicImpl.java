/*
 * Maintains one OW_LOAN_DTL row and its OW_DRAWDOWNS_DTL drawdown lines. init must run first,
 * storing the loan DTO and line list in public fields that update and insert read. Each write
 * checks the key through the injected DAO and writes the loan row through a DAO taken from the S2
 * container. When a line list is given, it then deletes the drawdown row found under the first
 * line's key before inserting every line.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.LNLoanListDao;
import jp.co.zaltefen.trans.owner.dao.OW_DRAWDOWNS_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_LOAN_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_DRAWDOWNS_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class LNLoanLogicImpl implements LNLoanLogic {

	private OW_LOAN_DTLDao dao_;
	public OW_LOAN_DTL dto_ ;
	public LNLoanListDao dao1_ ;
	public List listUpdate = null;

	public LNLoanLogicImpl(OW_LOAN_DTLDao dao,LNLoanListDao dao1) {
		dao_ = dao;
		dao1_=dao1;
	}

	public OW_LOAN_DTL getLoanDtl(String str_kai_Code, String str_loan_Data_No) throws Exception{
		return dao_.getOW_LOAN_DTL(str_kai_Code, str_loan_Data_No);
	}

	public List getLoanList(LoanSearchDto param) throws Exception {
		return dao1_.getLoanList(param);
	}

	@SuppressWarnings("unchecked")
	public void update() throws TException, Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_DRAWDOWNS_DTLDao OW_DRAWDOWNS_DTLdao = (OW_DRAWDOWNS_DTLDao)container.getComponent(OW_DRAWDOWNS_DTLDao.class);
		OW_LOAN_DTLDao daoTM = (OW_LOAN_DTLDao)container.getComponent(OW_LOAN_DTLDao.class);
		OW_LOAN_DTL entity =findByKey(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
		// A missing loan row raises W00081 with the loan number and KAI_CODE joined by a space,
		// e.g. loan "L001" and code "K01" give "L001 K01".
		if(entity == null){
			throw new TException("W00081",new Object[]{dto_.getLOAN_DATA_NO() + " " + dto_.getKAI_CODE()});
		}
		dto_.setINP_DATE(entity.getINP_DATE());
		dto_.setUPD_DATE(Util.getCurrentDate());

		OW_DRAWDOWNS_DTL insertData = new OW_DRAWDOWNS_DTL();

		//1. 主キーをもとにTBL「OW_LOAN_DTL」のレコードを更新する(Loan)。
		daoTM.update(dto_);


		//2.1.1 TBL「OW_DRAWDOWNS_DTL」のレコードをもとに存在チェックを行う。（存在する場合は削除、すべき）
		//2.1.2 明細を追加する(Loan)。

		if(listUpdate==null){
			return;
		}

		// The first line supplies the delete lookup's key, so a non-null list must hold at least
		// one OW_DRAWDOWNS_DTL; the key of dto_ is not used here.
		insertData =(OW_DRAWDOWNS_DTL)listUpdate.get(0);
		OW_DRAWDOWNS_DTL delDto = new OW_DRAWDOWNS_DTL();
		delDto = OW_DRAWDOWNS_DTLdao.getOW_DRAWDOWNS_DTL(insertData.getKAI_CODE(),insertData.getLOAN_DATA_NO());
	    if(delDto!=null){
	    	//主キーをもとに以前の明細を削除する(Loan)。
	    	OW_DRAWDOWNS_DTLdao.delete(delDto);
	    }
		for(int i=0;i<listUpdate.size();i++){
			insertData =(OW_DRAWDOWNS_DTL)listUpdate.get(i);
			//主キーをもとに以降の明細を新規する(Loan)。
			OW_DRAWDOWNS_DTLdao.insert(insertData);
		}

		// Clearing the list means a repeated update without a new init writes only the loan row;
		// insert does not clear it.
		listUpdate=null;


	}

	public OW_LOAN_DTL findByKey(String kaiCode, String loanDataNo) {
		return dao_.getOW_LOAN_DTL(kaiCode, loanDataNo);
	}

	@SuppressWarnings("unchecked")
	public void insert() throws TException, Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_DRAWDOWNS_DTLDao OW_DRAWDOWNS_DTLdao = (OW_DRAWDOWNS_DTLDao)container.getComponent(OW_DRAWDOWNS_DTLDao.class);
		OW_LOAN_DTLDao daoTM = (OW_LOAN_DTLDao)container.getComponent(OW_LOAN_DTLDao.class);
		//仕様は「更新」前のレコードが存在したら、エラーメッセージを表示する。
		OW_LOAN_DTL entity =findByKey(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
		// An existing loan row raises W00005 with an empty argument; new rows then get the current
		// date as INP_DATE and a null UPD_DATE.
		if(entity != null){
			throw new TException("W00005",new Object[]{""});
		}
		dto_.setINP_DATE(Util.getCurrentDate());
		dto_.setUPD_DATE(null);
		OW_DRAWDOWNS_DTL insertData = new OW_DRAWDOWNS_DTL();
		//1. 主キーをもとにTBL「OW_LOAN_DTL」のレコードを新規する(Loan)

		daoTM.insert(dto_);

		//2.1.1 TBL「OW_DRAWDOWNS_DTL」のレコードをもとに存在チェックを行う。（存在する場合は削除、すべき）
		//2.1.2 明細を追加する(Loan)。
		if(listUpdate==null){
			return;
		}
		// As in update, the first line's key picks the drawdown row to delete.
		insertData =(OW_DRAWDOWNS_DTL)listUpdate.get(0);
		OW_DRAWDOWNS_DTL delDto = new OW_DRAWDOWNS_DTL();
		delDto = OW_DRAWDOWNS_DTLdao.getOW_DRAWDOWNS_DTL(insertData.getKAI_CODE(),insertData.getLOAN_DATA_NO());
	    if(delDto!=null){

	    	OW_DRAWDOWNS_DTLdao.delete(delDto);
	    }
		for(int i=0;i<listUpdate.size();i++){
			insertData =(OW_DRAWDOWNS_DTL)listUpdate.get(i);

			OW_DRAWDOWNS_DTLdao.insert(insertData);
		}
	}

	public void init(OW_LOAN_DTL dto,List listUpdate){
		dto_ = dto;
		this.listUpdate = listUpdate;
	}

}
