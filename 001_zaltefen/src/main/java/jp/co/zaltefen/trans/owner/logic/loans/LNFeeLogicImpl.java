/*
 * Maintains one OW_FEE_DTL row with its OW_COMMIT_DTL commitment lines. init must run first: it
 * stores the fee DTO and line list in public fields that update and insert read, so the instance
 * keeps state between calls. Each write checks the key through the injected fee DAO, writes the
 * fee row through a DAO from the S2 container, deletes a commitment row found under the same key
 * and inserts every list line.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.OW_COMMIT_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_FEE_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OwCommitDtlListDao;
import jp.co.zaltefen.trans.owner.entity.OW_COMMIT_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_FEE_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class LNFeeLogicImpl implements LNFeeLogic{

	private OW_FEE_DTLDao OW_FEE_DTLdao_;
	private OwCommitDtlListDao dao1_;
	/**
	 * Must be set by init before update or insert, which read its KAI_CODE and LOAN_DATA_NO.
	 */
	public OW_FEE_DTL dto_ ;
	/**
	 * Commitment lines to insert; null skips the inserts but not the delete of a found row.
	 */
	public List listUpdate = null;

	public LNFeeLogicImpl(OW_FEE_DTLDao OW_FEE_DTLdao,
						  OwCommitDtlListDao dao1) {
		OW_FEE_DTLdao_ = OW_FEE_DTLdao;
		dao1_=dao1;
	}

	public OW_FEE_DTL getFeeDtl(String str_kai_Code, String str_loan_Data_No) throws Exception{
		return OW_FEE_DTLdao_.getOW_FEE_DTL(str_kai_Code, str_loan_Data_No);
	}

	public List getOwCommitDtlList(OwCommitDtlSearchDto param) throws Exception {
		return dao1_.getOwCommitDtlList(param);
	}

	/**
	 * The stored fee row must exist, else W00005 with an empty argument; its INP_DATE is carried
	 * over and UPD_DATE set to the current date before any write.
	 */
	@SuppressWarnings("unchecked")
	public void update() throws TException, Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_FEE_DTL entity =findByKey(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
		if(entity == null){
			throw new TException("W00005",new Object[]{""});
		}
		dto_.setINP_DATE(entity.getINP_DATE());
		dto_.setUPD_DATE(Util.getCurrentDate());

		OW_COMMIT_DTL insertData = new OW_COMMIT_DTL();
	    OW_COMMIT_DTLDao OW_COMMIT_DTLdao = (OW_COMMIT_DTLDao)container.getComponent(OW_COMMIT_DTLDao.class);
	    OW_FEE_DTLDao daoTM = (OW_FEE_DTLDao)container.getComponent(OW_FEE_DTLDao.class);

	    //1. 主キーをもとにTBL「OW_FEE_DTL」のレコードを更新する(FP)。
	    daoTM.update(dto_);

	    OW_COMMIT_DTL delDto = new OW_COMMIT_DTL();
	    // One existing commitment row is looked up; its delete removes every row of the loan.
	    delDto = OW_COMMIT_DTLdao.getOW_COMMIT_DTL(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
	    // A loan with no stored commitment row goes straight to the inserts.
	    if(delDto!=null){
	    	//2.1 TBL「OW_COMMIT_DTL」のレコードを削除する(FP)。
	    	OW_COMMIT_DTLdao.delete(delDto);
	    }
	    if(listUpdate!=null){
		// Each element is cast to OW_COMMIT_DTL and inserted as given; its keys are not set from
		// dto_.
		for(int i=0;i<listUpdate.size();i++){
			insertData =(OW_COMMIT_DTL)listUpdate.get(i);
			//2.2 コミットメントラインを追加する(FP)。
			OW_COMMIT_DTLdao.insert(insertData);
		}
		}
	}

	public OW_FEE_DTL findByKey(String kaiCode, String loanDataNo) throws Exception {
		return OW_FEE_DTLdao_.getOW_FEE_DTL(kaiCode, loanDataNo);
	}

	/**
	 * An existing fee row raises W00005, so insert does not overwrite a row found by the check;
	 * only INP_DATE is stamped, and UPD_DATE keeps whatever dto_ already held.
	 */
	@SuppressWarnings("unchecked")
	public void insert() throws TException, Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		//仕様は「更新」前のレコードが存在したら、エラーメッセージを表示する。
		OW_FEE_DTL entity =findByKey(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
		if(entity != null){
			throw new TException("W00005",new Object[]{""});
		}

		dto_.setINP_DATE(Util.getCurrentDate());

		OW_COMMIT_DTLDao OW_COMMIT_DTLdao = (OW_COMMIT_DTLDao)container.getComponent(OW_COMMIT_DTLDao.class);
		OW_FEE_DTLDao daoTM = (OW_FEE_DTLDao)container.getComponent(OW_FEE_DTLDao.class);
		//1. 主キーをもとにTBL「OW_FEE_DTL」のレコードを新規する(FP)。
		daoTM.insert(dto_);


		OW_COMMIT_DTL insertData = new OW_COMMIT_DTL();
		//2.1 TBL「OW_COMMIT_DTL」のレコードをもとに存在チェックを行う。（存在する場合は削除、すべき）
		insertData = OW_COMMIT_DTLdao.getOW_COMMIT_DTL(dto_.getKAI_CODE(),dto_.getLOAN_DATA_NO());
	    if(insertData!=null){
	    	//主キーをもとに以前の明細を削除する(FP)。
	    	OW_COMMIT_DTLdao.delete(insertData);
	    }
	    if(listUpdate!=null){
		for(int i=0;i<listUpdate.size();i++){
			insertData =(OW_COMMIT_DTL)listUpdate.get(i);
			//主キーをもとに以降の明細を新規する(FP)。
			//2.2 コミットメントラインを追加する(FP)。
			OW_COMMIT_DTLdao.insert(insertData);
		}
		}
	}

	public void init(OW_FEE_DTL dto,List listUpdate){
		dto_ =dto ;
		this.listUpdate =listUpdate ;
	}
}
