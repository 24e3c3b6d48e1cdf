-- getUpKaiCodeEntity: the code's name (and the values its callers read as other1..), among
-- the companies of the organisation optParam1 at the level optParam2 (of the login
-- company kaiCode)
SELECT KAI_CODE AS CODE, KAI_NAME_S AS NAMES, KAI_NAME AS NAMEK
  FROM ENV_MST
 WHERE KAI_CODE = /*code*/'1'
/*IF optParam1 != null && optParam1 != ""*/   AND KAI_CODE IN (SELECT DPK_DEP_CODE FROM EVK_MST WHERE KAI_CODE = /*kaiCode*/'001'
       AND DPK_SSK = /*optParam1*/'01' AND DPK_LVL = TO_NUMBER(/*optParam2*/'0'))
/*END*/
