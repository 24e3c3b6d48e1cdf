SELECT cbk.CBK_CBK_CODE AS CODE, bnk.BNK_NAME_S AS NAMES, bnk.BNK_STN_NAME_S AS OTHER1,
	cbk.CBK_NAME AS NAMEK, cbk.CBK_YKN_NO AS OTHER2
FROM AP_CBK_MST cbk
LEFT JOIN BNK_MST bnk ON bnk.BNK_CODE = cbk.CBK_BNK_CODE AND bnk.BNK_STN_CODE = cbk.CBK_STN_CODE
WHERE cbk.KAI_CODE = /*kaiCode*/'001'
/*IF code != null && code != ""*/AND cbk.CBK_CBK_CODE LIKE /*code*/'01%'/*END*/
/*IF startCode != null && startCode != ""*/AND cbk.CBK_CBK_CODE >= /*startCode*/'01'/*END*/
/*IF endCode != null && endCode != ""*/AND cbk.CBK_CBK_CODE <= /*endCode*/'99'/*END*/
/*IF names != null && names != ""*/AND bnk.BNK_NAME_S LIKE /*names*/'%a%'/*END*/
/*IF namek != null && namek != ""*/AND cbk.CBK_NAME LIKE /*namek*/'%a%'/*END*/
ORDER BY cbk.CBK_CBK_CODE
