/*
 * A journal slip whose header is a SlipGLHeader and whose header row is written to GL_SWK_HDR
 * through GL_SWK_HDRDao. createHeader supplies the header type, and getHeader narrows the
 * inherited header field to that type. registHeader replaces the stored header row for this
 * company and slip number.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;

/**
 * 仕訳を担うエンティティ<br>
 * 明細はSlipDetail群
 */
public class SlipGL extends Slip {

    /**
     * コンストラクタ
     * 
     * @param compCode 会社コード
     * @param userCode ユーザコード
     * @param prgID プログラムID
     */
    protected SlipGL(String compCode, String userCode, String prgID) {
        super(compCode, userCode, prgID);
    }

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#createHeader()
     */
    @Override
    protected SlipHeader createHeader() {
        return new SlipGLHeader();
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.slip.Slip#getHeader()
     */
    @Override
    public SlipGLHeader getHeader() {
        // The cast holds while the header field was filled by createHeader.
        return (SlipGLHeader) header;
    }

    @Override
    protected void registHeader() {
        // The delete by company code and slip number comes first, so that a re-registered slip
        // replaces its earlier header row instead of adding another one.
        GL_SWK_HDRDao dao = (GL_SWK_HDRDao) container.getComponent(GL_SWK_HDRDao.class);
        
        // ヘッダーを削除
        dao.deleteByKaicodeDenno(getCompanyCode(), getSlipNo());
        // DBへヘッダーを登録
        dao.insert(getHeader().getEntity());
    }
}
