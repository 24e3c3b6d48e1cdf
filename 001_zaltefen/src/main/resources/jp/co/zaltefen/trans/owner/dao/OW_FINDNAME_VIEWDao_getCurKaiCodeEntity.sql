-- getCurKaiCodeEntity: the code's name (and the values its callers read as other1..), among
-- the companies of the organisation optParam1 at the level optParam2 (any level
-- when 0) under the upper company optParam3 (of the login company kaiCode)
SELECT KAI_CODE AS CODE, KAI_NAME_S AS NAMES, KAI_NAME AS NAMEK
  FROM ENV_MST
 WHERE KAI_CODE = /*code*/'1'
/*IF optParam1 != null && optParam1 != ""*/   AND KAI_CODE IN (SELECT DPK_DEP_CODE FROM EVK_MST WHERE KAI_CODE = /*kaiCode*/'001'
       AND DPK_SSK = /*optParam1*/'01' AND (TO_NUMBER(/*optParam2*/'1') = 0 OR DPK_LVL = TO_NUMBER(/*optParam2*/'1'))
/*IF optParam3 != null && optParam3 != ""*/       AND /*optParam3*/'001' IN (DPK_LVL_0, DPK_LVL_1, DPK_LVL_2, DPK_LVL_3, DPK_LVL_4, DPK_LVL_5,
       DPK_LVL_6, DPK_LVL_7, DPK_LVL_8, DPK_LVL_9)
/*END*/)
/*END*/
