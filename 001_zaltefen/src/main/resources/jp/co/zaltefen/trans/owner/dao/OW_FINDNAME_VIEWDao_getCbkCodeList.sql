-- getCbkCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT CBK_CBK_CODE AS CODE, CBK_NAME AS NAMES, CBK_NAME AS NAMEK, NVL(CBK_YKN_NO, ' ') AS OTHER1, NVL(CBK_YKN_NO, ' ') AS OTHER2
  FROM AP_CBK_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND CBK_CBK_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND CBK_CBK_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND CBK_CBK_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND CBK_NAME LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND CBK_NAME LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY CBK_CBK_CODE
