/*
 * Handles single OW_MEMO_DTL rows: reads go through the injected DAO, while insert and update
 * check existence through findByKey and then write through a memo DAO fetched from the S2
 * container. The DTO is passed in on each call, so no state is held between calls.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.OW_MEMO_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_MEMO_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class LNMemoLogicImpl implements LNMemoLogic {

	private OW_MEMO_DTLDao dao_;

	public LNMemoLogicImpl(OW_MEMO_DTLDao dao) {
		dao_ = dao;
	}

	public OW_MEMO_DTL getMemoDtl(String str_kai_Code, String str_loan_Data_No) throws Exception{
		return dao_.getOW_MEMO_DTL(str_kai_Code, str_loan_Data_No);
	}

	/**
	 * Update requires the row to exist, else W00081 with the loan number and KAI_CODE; the stored
	 * INP_DATE is kept and UPD_DATE set to the current date.
	 */
	public void update(OW_MEMO_DTL dto) throws TException, Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_MEMO_DTLDao memoDao = (OW_MEMO_DTLDao)container.getComponent(OW_MEMO_DTLDao.class);
		OW_MEMO_DTL entity =findByKey(dto.getKAI_CODE(),dto.getLOAN_DATA_NO());
		if(entity == null){
			throw new TException("W00081",new Object[]{dto.getLOAN_DATA_NO() + " " + dto.getKAI_CODE()});
		}
		dto.setINP_DATE(entity.getINP_DATE());
		dto.setUPD_DATE(Util.getCurrentDate());
		memoDao.update(dto);
	}

	public OW_MEMO_DTL findByKey(String kaiCode, String loanDataNo) throws Exception {
		return dao_.getOW_MEMO_DTL(kaiCode, loanDataNo);
	}

	/**
	 * Insert rejects an existing row with W00005, then stamps INP_DATE and clears UPD_DATE.
	 */
	public void insert(OW_MEMO_DTL dto) throws TException,Exception{
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_MEMO_DTLDao memoDao = (OW_MEMO_DTLDao)container.getComponent(OW_MEMO_DTLDao.class);
		OW_MEMO_DTL entity =findByKey(dto.getKAI_CODE(),dto.getLOAN_DATA_NO());
		if(entity != null){
			throw new TException("W00005",new Object[]{""});
		}
		dto.setINP_DATE(Util.getCurrentDate());
		dto.setUPD_DATE(null);
		memoDao.insert(dto);
	}

}
