/*
 * Chooses a container for a request from an ordered list of ContainerContext entries; the list
 * itself is read or replaced through the bean accessors.
 */
package com.drarirex.pt.e1.bizcontainer.client.internal.mapping.xml;

import com.drarirex.pt.e1.bizcontainer.BusinessMethodRequestImpl;
import com.drarirex.pt.e1.bizcontainer.client.internal.mapping.ContainerContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The containers of ServerMapping.xml; a request goes to the first container that serves its
 * business method, else to the container named LOCAL.
 */
public class ServerMappings {
    private List containerContexts = new ArrayList();

    public ServerMappings() {
    }

    public List getContainerContexts() {
        return containerContexts;
    }

    public void setContainerContexts(List containerContexts) {
        this.containerContexts = containerContexts;
    }

    public ContainerContext getContainer(BusinessMethodRequestImpl request) {
        ContainerContext local = null;
        for (int i = 0; i < containerContexts.size(); i++) {
            ContainerContext context = (ContainerContext) containerContexts.get(i);
            // The first match in list order wins, so an earlier entry shadows a later one that
            // serves the same name.
            if (context.serves(request.getQualifiedName())) {
                return context;
            }
            // LOCAL is only remembered while scanning; a later entry named LOCAL replaces an
            // earlier one as the fallback.
            if ("LOCAL".equals(context.getName())) {
                local = context;
            }
        }
        // Null when nothing matches and no entry is named LOCAL, and always null for an empty
        // list.
        return local;
    }
}
