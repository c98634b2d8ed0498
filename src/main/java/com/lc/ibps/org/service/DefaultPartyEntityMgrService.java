/*
 * Turns incoming JSON into party entity data and hands each write to a PartyEntity domain object
 * that PartyEntityRepository supplies. save checks the input shape, maps it to a PartyEntityPo and
 * persists it through an instance built from that po. deleteByIds and addAttr work through an
 * instance built without data. The service keeps no state beyond the injected repository.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：默认参与者管理输出实现
 * </pre>
 */
@Service
public class DefaultPartyEntityMgrService implements IPartyEntityMgrService {

	@Resource
	private PartyEntityRepository partyEntityRepository;
	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyEntityMgrService#save(java.lang.String)
	 */
	@Override
	public void save(String data) {
		// Input that is not a JSON object, such as a JSON array, is rejected before any mapping is
		// tried.
		if(JacksonUtil.isNotJsonObject(data)){
			throw new BaseException("参与者数据不完整！");
		}
		PartyEntityPo po = JacksonUtil.getDTO(data, PartyEntityPo.class);
		PartyEntity partyEntity = partyEntityRepository.newInstance(po);
		partyEntity.save();
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyEntityMgrService#deleteByIds(java.lang.String[])
	 */
	@Override
	public void deleteByIds(String[] ids) {
		// An instance without data is enough here, because the ids passed to deleteByIds pick the
		// rows to remove.
		PartyEntity partyEntity = partyEntityRepository.newInstance();
		partyEntity.deleteByIds(ids);
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.api.org.service.IPartyEntityMgrService#addAttr(java.lang.String, java.lang.String)
	 */
	@Override
	public void addAttr(String id, String data) {
		// data is read as a list of attribute values for the party with this id, and no JSON-shape
		// check runs first, unlike save.
		List<PartyAttrValueVo> attrValueVoList = JacksonUtil.getDTOList(data, PartyAttrValueVo.class);
		PartyEntity partyEntity = partyEntityRepository.newInstance();
		partyEntity.addAttr(id, attrValueVoList);
	}
}
