package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

/**
 * SlipCondition
 */
public class SlipCondition implements Serializable {
}
