-- getDensyuCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT DEN_SYU_CODE AS CODE, DEN_SYU_NAME_S AS NAMES, DEN_SYU_NAME_K AS NAMEK
  FROM DEN_SYU_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND DEN_SYU_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND DEN_SYU_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND DEN_SYU_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND DEN_SYU_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND DEN_SYU_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY DEN_SYU_CODE
