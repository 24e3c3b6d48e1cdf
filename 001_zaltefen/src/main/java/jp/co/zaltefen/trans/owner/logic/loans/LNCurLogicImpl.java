/*
 * Sends list searches to one DAO and single-row work on OW_CUR_DTL to another, adding existence
 * checks and timestamp handling around writes. Before an insert or update, findByKey looks the row
 * up by KAI_CODE and LOAN_DATA_NO, and INP_DATE and UPD_DATE are set on the passed DTO before it
 * reaches the DAO.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.LNCurListDao;
import jp.co.zaltefen.trans.owner.dao.OW_CUR_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_CUR_DTL;

public class LNCurLogicImpl implements LNCurLogic {

	private LNCurListDao dao_;
	private OW_CUR_DTLDao dao1_;;
	
	public LNCurLogicImpl(LNCurListDao dao, OW_CUR_DTLDao dao1) {
		dao_ = dao;
		dao1_=dao1;
	}
	public List getCurList(CurSearchDto param) throws Exception {
		return dao_.getCurList(param);
	}
	
	/**
	 * A missing row raises W00081 with the loan number and KAI_CODE; otherwise INP_DATE is copied
	 * from the stored row, so the update writes back the original input date.
	 */
	public void update(OW_CUR_DTL dto) throws TException, Exception {
		OW_CUR_DTL entity =findByKey(dto.getKAI_CODE(),dto.getLOAN_DATA_NO());
		if(entity == null){
			throw new TException("W00081",new Object[]{dto.getLOAN_DATA_NO() + " " + dto.getKAI_CODE()});
		}
		dto.setINP_DATE(entity.getINP_DATE());
		dto.setUPD_DATE(Util.getCurrentDate());
		dao1_.update(dto);
	}
	
	public OW_CUR_DTL findByKey(String co, String call) throws Exception {
		return dao1_.getOW_CUR_DTL(co,call);
	}
	
	/**
	 * An existing row raises W00005; a new row gets the current date as INP_DATE and a null
	 * UPD_DATE.
	 */
	public void insert(OW_CUR_DTL dto) throws TException, Exception {
		OW_CUR_DTL entity =findByKey(dto.getKAI_CODE(),dto.getLOAN_DATA_NO());
		if(entity != null){
			throw new TException("W00005",new Object[]{dto.getLOAN_DATA_NO() + " " + dto.getKAI_CODE()});
		}
		
		dto.setINP_DATE(Util.getCurrentDate());
		dto.setUPD_DATE(null);
		
		dao1_.insert(dto);
	}
	

}
