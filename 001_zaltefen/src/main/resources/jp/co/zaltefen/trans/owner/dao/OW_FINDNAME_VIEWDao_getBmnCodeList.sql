-- getBmnCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT DEP_CODE AS CODE, DEP_NAME_S AS NAMES, DEP_NAME_K AS NAMEK
  FROM BMN_MST
/*BEGIN*/ WHERE
/*IF kaiCode != null*/   AND KAI_CODE = /*kaiCode*/'001'
/*END*/
/*IF code != null && code != ""*/   AND DEP_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND DEP_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND DEP_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND DEP_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND DEP_NAME_K LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY DEP_CODE
