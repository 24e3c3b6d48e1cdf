package jp.co.zaltefen.trans2.model.slip;



/**
 * SlipLogic
 */
public interface SlipLogic  {
}
