-- getBmnCodeEntity: the code's name (and the values its callers read as other1..)
SELECT DEP_CODE AS CODE, DEP_NAME_S AS NAMES, DEP_NAME_K AS NAMEK
  FROM BMN_MST
 WHERE DEP_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
