// Stand-in for the IM component's message model; the tree only passes it on (ImMessagePo implements
// it).
package com.lc.ibps.components.im.model;

public interface IImMessage {
}
