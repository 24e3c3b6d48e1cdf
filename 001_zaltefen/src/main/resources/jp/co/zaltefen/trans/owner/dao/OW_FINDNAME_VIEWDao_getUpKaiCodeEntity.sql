-- getUpKaiCodeEntity: the code's name (and the values its callers read as other1..)
SELECT KAI_CODE AS CODE, KAI_NAME_S AS NAMES, KAI_NAME AS NAMEK
  FROM ENV_MST
 WHERE KAI_CODE = /*code*/'1'
