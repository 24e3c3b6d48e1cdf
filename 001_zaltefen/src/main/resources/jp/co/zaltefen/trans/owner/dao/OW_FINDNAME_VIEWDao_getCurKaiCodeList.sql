-- getCurKaiCodeList: the codes whose code, name and kana match (LIKE patterns) within the range, among
-- the companies of the organisation optParam1 at the level optParam2 (any level
-- when 0) under the upper company optParam3 (of the login company kaiCode)
SELECT KAI_CODE AS CODE, KAI_NAME_S AS NAMES, KAI_NAME AS NAMEK
  FROM ENV_MST
/*BEGIN*/ WHERE
/*IF code != null && code != ""*/   AND KAI_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND KAI_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND KAI_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND KAI_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND KAI_NAME LIKE /*namek*/'%a%'
/*END*/
/*IF optParam1 != null && optParam1 != ""*/   AND KAI_CODE IN (SELECT DPK_DEP_CODE FROM EVK_MST WHERE KAI_CODE = /*kaiCode*/'001'
       AND DPK_SSK = /*optParam1*/'01' AND (TO_NUMBER(/*optParam2*/'1') = 0 OR DPK_LVL = TO_NUMBER(/*optParam2*/'1'))
/*IF optParam3 != null && optParam3 != ""*/       AND /*optParam3*/'001' IN (DPK_LVL_0, DPK_LVL_1, DPK_LVL_2, DPK_LVL_3, DPK_LVL_4, DPK_LVL_5,
       DPK_LVL_6, DPK_LVL_7, DPK_LVL_8, DPK_LVL_9)
/*END*/)
/*END*/
/*END*/
 ORDER BY KAI_CODE
